/*
 * Asks Android for runtime permissions through an activity-result launcher and sorts the answer
 * into granted, denied and needs-explanation groups. request stores the list and callbacks on the
 * main thread before launching. launcher and shouldShowRequestPermissionRationale are set from
 * outside this class. handlePermissionResult reads the stored list, so it must follow request.
 */
package com.netease.yunxin.nertc.ui.utils

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.netease.yunxin.kit.alog.ALog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionRequester {

    private var onGranted: ((List<String>) -> Unit)? = null
    private var onDenied: ((List<String>, List<String>) -> Unit)? = null
    /**
     * Defaults to true, so without an override every refused permission goes to the explain list,
     * never the denied list.
     */
    internal var shouldShowRequestPermissionRationale: (permission: String) -> Boolean = { true }
    private var permissionList: List<String> = emptyList()

    fun request(
        permissionList: List<String>,
        onGranted: ((permissionsGranted: List<String>) -> Unit)? = null,
        onDenied: ((permissionDenied: List<String>, permissionExplain: List<String>) -> Unit)? = null
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                permissionList.isNotEmpty()
            ) {
                this@PermissionRequester.onGranted = onGranted
                this@PermissionRequester.onDenied = onDenied
                this@PermissionRequester.permissionList = permissionList

                // With a null launcher nothing is requested and neither callback runs.
                launcher?.launch(permissionList.toTypedArray())
            } else {
                // Runtime permissions are not needed here, so everything counts as granted
                onGranted?.invoke(permissionList)
            }
        }
    }

    internal var launcher: ActivityResultLauncher<Array<String>>? = null

    internal fun handlePermissionResult(permissionMap: Map<String, Boolean>) {
        ALog.d("PermissionExtends", permissionMap.toString())

        val permissionsGranted: MutableList<String> = mutableListOf()
        val permissionsDenied: MutableList<String> = mutableListOf()
        val permissionExplain: MutableList<String> = mutableListOf()
        permissionList.forEach { permission ->
            when (permissionMap[permission] == true) {
                true -> permissionsGranted.add(permission)
                else -> when (shouldShowRequestPermissionRationale(permission)) {
                    true -> permissionExplain.add(permission)
                    else -> permissionsDenied.add(permission)
                }
            }
        }

        // Both callbacks can fire for one result: {CAMERA=true, RECORD_AUDIO=false} with rationale
        // false gives onGranted([CAMERA]) then onDenied([RECORD_AUDIO], []).
        if (permissionsGranted.isNotEmpty()) {
            onGranted?.invoke(permissionsGranted)
        }
        if (permissionsDenied.isNotEmpty() || permissionExplain.isNotEmpty()) {
            onDenied?.invoke(permissionsDenied, permissionExplain)
        }
    }
}
