package app.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.Device;
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;

import java.util.List;

/**
 * Callbacks of ParentApiImpl. Each screen uses a few of its calls, so a result a screen never
 * asks for is ignored by default.
 */
public interface ParentView extends MessageListener {
    /** The bound lamps of a user (getDeviceList). */
    default void onDeviceList(List<Device> devices) {
    }

    /** The lamp with a serial number, null when unknown (getDeviceBySn). */
    default void onDevice(Device device) {
    }

    /** The parent relations of a child (getParentDevices). */
    default void onParentDevices(List<DeviceParent> deviceParents) {
    }

    /** The grades (getGradeList). */
    default void onGradeList(List<Grade> grades) {
    }

    /** The relation was saved (updateRelation) or the child added (addChild). */
    default void onSaveSuccess() {
    }

    /** The lamp was unbound (unbindDevice). */
    default void onDeviceUnbound() {
    }

    /** The head image was uploaded; its address (uploadHeadImg). */
    default void onHeadImgUploaded(String headImg) {
    }
}
