/*
 * Models timing choices as a closed set: none, a fixed span in milliseconds, or one program, each
 * with its own short toString text.
 */
package ads.config

sealed interface TimingMode{
    data object NoneMode:TimingMode{
        override fun toString(): String {
            return "NONE"
        }
    }
    data class SpecifyTimeMode(val millis: Long):TimingMode{
        override fun toString(): String {
            return "SpecifyTime(millis=$millis)"
        }
    }
    class SpecifyProgramMode:TimingMode{
        /**
         * All instances compare equal, so the constant hashCode below stays consistent with
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is SpecifyProgramMode
        }

        // Always counts a single program
        override fun hashCode(): Int {
            return 1
        }

        override fun toString(): String {
            return "SpecifyProgram(count=1)"
        }
    }
}
