/*
 * Stores the current process id in a shared field, which reads 0 in a fresh process.
 */
package com.eltetor.code.android.base.contract

import android.os.Process

/**
 * 记录进程级的 kill code: 进程被杀后重建时为 0
 */
interface IAppKilled {

    fun setKillCode() {
        killCode = Process.myPid()
    }

    companion object {
        var killCode = 0
    }
}
