/*
 * Subclasses the agoo Meizu push receiver, adding no behavior of its own.
 */
package com.lanretec.parent.service;

public class MeizuPushReceiver extends org.android.agoo.mezu.MeizuPushReceiver {}
