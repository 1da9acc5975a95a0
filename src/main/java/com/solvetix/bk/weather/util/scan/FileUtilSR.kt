package com.solvetix.bk.weather.util.scan

import java.io.File

object FileUtilSR {
    /** Deletes the file or folder (with all it holds) at [path]; false if there is none. */
    fun deleteFolder(path: String): Boolean {
        val file = File(path)
        // deleteRecursively keeps going past a failure and then returns false, possibly with part
        // of the folder already gone.
        return file.exists() && file.deleteRecursively()
    }
}
