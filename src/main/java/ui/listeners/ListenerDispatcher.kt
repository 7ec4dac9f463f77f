/*
 * Receives several Android and Play services callbacks in one object and sends each to the screen
 * or view model passed as target. The constructor's kind picks the branch in onComplete,
 * onActivityResult and onRefresh, and each branch casts target to the type it expects, so a kind
 * paired with the wrong target fails with a ClassCastException only when the callback fires.
 * Navigation selection and keyboard content commits ignore kind and always cast target to
 * MainActivity and View.
 */
package ui.listeners

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.courier2.replyAttachmentCoroutine
import app.login.LoginViewModel
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity

internal class ListenerDispatcher(private val kind: Int, private val target: Any) :
    InputConnectionCompat.OnCommitContentListener,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    OnCompleteListener<Any?> {
    /**
     * Kind 0 records a status text in the shared Ref holder, using the error text only when the
     * task failed; any other kind saves the task result as the token on the LoginViewModel.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 ->{
                val msg = target as Ref.ObjectRef<String>
                if (!task.isSuccessful){
                    msg.element = "Error al suscribirse"
                } else {
                    msg.element = "Sesi\u00f3n cerrada"
                }

            }
            else ->{
                val vm = target as LoginViewModel
                // A failed task saves nothing, and nothing is saved if secureStorage is null; a
                // successful task with a null result saves an empty token.
                if (task.isSuccessful) vm.secureStorage?.saveToken((task.result as String?).orEmpty())
            }
        }
    }



    /**
     * Navigates only when the tapped item is not already selected, so reselecting the current tab
     * does not navigate again; it always returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (target as MainActivity).apply {
            if (item.itemId != viewDataBinding.bottomNavigation.selectedItemId) {
                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }
        return true
    }

    /**
     * Kind 5 takes an ActivityResult from a document pick for a reply attachment; any other kind
     * takes a Boolean permission result for the splash screen.
     */
    override fun onActivityResult(output: Any?){
        when (kind) {
            5 ->{
                val t = target as ComposeReplyFragment
                val result = output as ActivityResult
                t.apply {
                    if (result.resultCode == Activity.RESULT_OK) {
                        // The document selected by the user won't be returned in the intent.
                        // Instead, a URI to that document will be contained in the return intent.
                        result.data?.data?.let {
                            // type may be null and is passed to the upload as it is; ext is only
                            // logged.
                            val type = requireActivity().contentResolver.getType(it)
                            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                            println("#### MIME $type")
                            println("#### MIME $ext")
                            var rowString = ""
                            // rowString keeps the DATA column of the first row, and stays empty
                            // when the query returns null, has no rows or lacks that column (index
                            // -1); it is only logged.
                            requireActivity().contentResolver.query(it, null, null, null, null)?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val titleIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                                    if (titleIndex != -1) {
                                        rowString = cursor.getString(titleIndex)
                                    }
                                }
                            }
                            println("#### MIME $rowString")
                            // The file is copied and uploaded in the view lifecycle scope, so it is
                            // cancelled if the fragment's view is destroyed.
                            t.viewLifecycleOwner.lifecycleScope.launch {
                                replyAttachmentCoroutine(t, it, type)
                            }
                        }
                    }

                }
            }
            else ->{
                val t = target as SplashActivity
                val granted = output as Boolean
                t.apply {
                    // The permission result does not change what happens next.
                    if (granted) {

                    } else {}
                    myViewModel.getToken()

                }
            }
        }
    }
    /**
     * Each branch starts its reload and clears the refresh indicator as soon as that call returns,
     * not when new data arrives. Kind 7 reloads the attachment web view, kind 8 reloads the
     * incidents, and any other kind reloads the medical attentions.
     */
    override fun onRefresh(){
        when (kind) {
            7 ->{
                val t = target as CourierReadFragment
                t.viewDataBinding.webAttachments.reload()
                t.viewDataBinding.swipe.isRefreshing = false
            }
            8 ->{
                val t = target as IncidenceFragment
                t.myViewModel.loadIncidents()
                t.viewDataBinding.swipeIncidents.isRefreshing = false

            }
            else ->{
                val t = target as MedicalFragment
                t.myViewModel.loadMedicalAttention()
                t.viewDataBinding.swipeMedical.isRefreshing = false
            }
        }
    }

    /**
     * Turns a keyboard content commit into a ContentInfoCompat for the view's receive-content
     * handling, and returns true only when performReceiveContent leaves no remainder, meaning the
     * view took all of it.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var bundle: Bundle?  = opts
        // The read-grant path needs the platform InputContentInfo, which exists from API 25; on
        // older versions opts pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Flag 1 asks for a read permission grant on the content URI.
            if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    // Returning false reports to the keyboard that the commit was not handled when
                    // the URI permission could not be obtained.
                    return false
                }
                val info = inputContentInfo.unwrap() as InputContentInfo
                // Copies opts so the caller's bundle is not changed, or creates one when none was
                // given, before adding the platform info under the ContentInfo extras key.
                bundle = if (bundle == null) {
                    Bundle()
                } else {
                    Bundle(bundle)
                }
                bundle.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    info
                )
            }
        }
        val clip = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.contentUri)
        )
        // Source 2 marks the content as coming from an input method.
        val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(bundle)
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

}
