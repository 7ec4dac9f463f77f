/*
 * Supplies the Kotlin standard library's hook for attaching suppressed exceptions. It chooses
 * between the superclass fallback and Throwable.addSuppressed using an Android SDK level that
 * ReflectSdkVersion reads once by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package db

internal open class JDK7PlatformImplementations : kotlin.internal.PlatformImplementations() {

    // Below SDK 19 the superclass handles it; otherwise Throwable.addSuppressed is used.
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null level makes this check false, so Throwable.addSuppressed is used. The level is
        // null off Android, when reflection fails, or when the value is not positive.
        if (ReflectSdkVersion.sdkVersion?.let { it < 19 } == true) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object ReflectSdkVersion {
        @JvmField
        val sdkVersion: Int? = try {
            Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (t: Throwable) {
            null
        }.takeIf { level -> level?.let { it > 0 } ?: false }
    }

}
