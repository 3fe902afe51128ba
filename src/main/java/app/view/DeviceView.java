package app.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.Device;

/**
 * Callbacks of DeviceFeatureApiImpl (feature switches of a lamp).
 */
public interface DeviceView extends MessageListener {
    /** The lamp as saved by the server. */
    void onDevice(Device device);
}
