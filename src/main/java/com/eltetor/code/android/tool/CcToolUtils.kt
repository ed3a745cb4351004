/*
 * Holds the Application set by install, which must run before application is read.
 */
package com.eltetor.code.android.tool

import android.app.Application

object CcToolUtils {

    lateinit var application: Application

    fun install(application: Application) {
        this.application = application
    }
}
