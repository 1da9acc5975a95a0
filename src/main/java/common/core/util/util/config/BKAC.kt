package common.core.util.util.config

/** The app's config: the weather provider of the last page shown (mode 1 = moji, 0 = HF). */
class BKAC private constructor() {
    /**
     * Held in memory only, so it is 0 (HF) again after every process start.
     */
    var mode = 0

    companion object {
        private val instance = BKAC()

        @JvmStatic
        fun getInstance(): BKAC = instance
    }
}
