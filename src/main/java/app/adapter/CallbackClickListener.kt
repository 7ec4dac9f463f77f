/*
 * Routes a click on a list row to one callback, chosen by the integer kind. Each branch casts the
 * stored baseAdapter and data to the pair of types that kind expects, then invokes a function held
 * by one of them. Adapters create it at bind time with themselves, a kind and the bound item, as
 * LibraryBookAdapter does with kind 0. For kinds 1, 3 and 9 the roles are swapped: baseAdapter
 * holds the attachment model and data holds the adapter. Kinds 10 and 11, and every kind without
 * its own branch, expect baseAdapter to be a plain function rather than an adapter.
 */
package app.adapter

import android.view.View
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PushData
import pe.com.priririo.cubicol.model.GalriTiaView

// Click listener shared by several adapters; kind selects which action runs.
class CallbackClickListener(
        private val baseAdapter:Any,
        private val kind: Int,
        private val data:Any
) : View.OnClickListener{

        /**
         * kind fixes the expected types of baseAdapter and data. A caller that pairs them
         * wrongly gets a ClassCastException here.
         */
        override fun onClick(v: View?){
                // Any kind without its own branch falls to the else branch, including 5, negative
                // values and values above 11.
                when(kind){
                        0->{
                                (baseAdapter as LibraryBookAdapter).callback.invoke(data as LibraryPublishesView,baseAdapter.list)
                        }
                        1->{
                                // Here the first argument is the attachment and the last one the adapter
                                val dataType = (baseAdapter as CourierAttachView)
                                (data as CourierAttachAdapter).also {
                                        // Comparing with == true treats a null preview as false,
                                        // so that attachment goes to onAttachClick.
                                        if(dataType.preview == true) it.onPreviewClick.invoke(dataType.preview_url)
                                        else it.onAttachClick.invoke(baseAdapter)
                                }
                        }
                        2->{
                                (baseAdapter as CourseAdapter).onCourseClick.invoke(data as CourseView)
                        }
                        3->{
                                // Here the first argument is the attachment and the last one the adapter
                                val dataType = (baseAdapter as AttachRequestView)
                                (data as AttachAdapter).also {
                                        dataType.preview == true
                                        // Kind 3 always calls onAttachClick with the attachment,
                                        // whatever preview holds.
                                        it.onAttachClick.invoke(baseAdapter)
                                }
                        }
                        4->{
                                (baseAdapter as NotificationAdapter).onClick.invoke(data as PushData)
                        }
                        // Kind 6 always passes true as the first callback argument.
                        6->{
                                (baseAdapter as ClassroomRecordAdapter).onRecordClick.invoke(true, data as ClassroomRecordView)
                        }
                        // Kind 7 runs the same CourseAdapter.onCourseClick call as kind 2.
                        7->{
                                (baseAdapter as CourseAdapter).onCourseClick.invoke(data as CourseView)
                        }
                        8->{
                                (baseAdapter as ExamListAdapter).onClick.invoke(data as GalriTiaView)
                        }
                        9->{
                                // Here the first argument is the attachment and the last one the adapter
                                val dataType = (baseAdapter as AttachFilesView)
                                (data as AttachFilesAdapter).also {
                                        if(dataType.preview == true) it.onPreviewClick.invoke(dataType.preview_url)
                                        else it.onAttachClick.invoke(baseAdapter)
                                }
                        }
                        // Here baseAdapter is the callback itself, not an adapter.
                        10->{
                                (baseAdapter as (ExerciseView) -> Unit).invoke(data as ExerciseView)
                        }
                        11->{
                                (baseAdapter as (String, String) -> Unit).also {
                                        (data as ExerciseView).apply {
                                                // A null id or icon_onlineClass is replaced by an
                                                // empty string, so the callback always gets two
                                                // non-null strings.
                                                it.invoke(this.id ?:"", icon_onlineClass ?:"")
                                        }

                                }
                        }
                        else->{
                                (baseAdapter as (String) -> Unit)
                                        .invoke((data as PublishView).id ?:"")
                        }
                }
        }
}
