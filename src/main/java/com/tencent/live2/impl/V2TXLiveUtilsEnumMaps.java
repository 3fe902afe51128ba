/*
 * Builds three static int tables that turn an enum constant's position into a small case number
 * (1, 2, 3 and so on), for video resolution, fill mode and rotation, so other code can branch on
 * the number. All three are filled once in the static initializer when the class loads, then only
 * read. A slot left at zero means no case matched that position.
 */
package com.tencent.live2.impl;

import com.tencent.live2.V2TXLiveDef;

// Switch lookup tables: enum ordinal -> case index
class V2TXLiveUtilsEnumMaps {

    /**
     * Sized from values(), so every constant has a slot. Positions 0 to 11 get case numbers 1 to
     * 12, one higher than the position; any constant past position 11 keeps zero.
     */
    static final int[] sVideoResolutionSwitchMap = new int[V2TXLiveDef.V2TXLiveVideoResolution.values().length];
    static final int[] sFillModeSwitchMap;
    static final int[] sRotationSwitchMap;

    static {
        // Each entry sits in its own try so that a constant missing at runtime throws
        // NoSuchFieldError for that one line only. The error is swallowed, that slot stays zero,
        // and the remaining entries are still filled.
        try {
            // The local is read only to touch the constant, which is what raises NoSuchFieldError
            // when it is absent.
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution160x160;
            // Slots are literal positions, so an entry matches a constant only while that constant
            // stays at that position in the enum.
            sVideoResolutionSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution270x270;
            sVideoResolutionSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution480x480;
            sVideoResolutionSwitchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution320x240;
            sVideoResolutionSwitchMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution480x360;
            sVideoResolutionSwitchMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480;
            sVideoResolutionSwitchMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution320x180;
            sVideoResolutionSwitchMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution480x270;
            sVideoResolutionSwitchMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360;
            sVideoResolutionSwitchMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
            sVideoResolutionSwitchMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
            sVideoResolutionSwitchMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
            sVideoResolutionSwitchMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        // Must be created before its entries are written; its two slots get 1 and 2.
        sFillModeSwitchMap = new int[V2TXLiveDef.V2TXLiveFillMode.values().length];
        try {
            V2TXLiveDef.V2TXLiveFillMode mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
            sFillModeSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveFillMode mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
            sFillModeSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Numbers run in reverse of position: position 3 gets 1, 2 gets 2, 1 gets 3, 0 gets 4, so
        // the numbers add up to 4 minus the position plus 1.
        sRotationSwitchMap = new int[V2TXLiveDef.V2TXLiveRotation.values().length];
        try {
            V2TXLiveDef.V2TXLiveRotation rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation270;
            sRotationSwitchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveRotation rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation180;
            sRotationSwitchMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveRotation rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation90;
            sRotationSwitchMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            V2TXLiveDef.V2TXLiveRotation rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
            sRotationSwitchMap[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
