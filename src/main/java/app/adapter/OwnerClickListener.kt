/*
 * Turns a row click into an action chosen by the numeric kind given at construction, casting owner
 * and data to whatever that kind expects. Most kinds call back into an adapter or into a function
 * value held in owner. Kind 4 expands a forum comment's views in place, and kind 15 validates and
 * sends a message composed in ComposeReplyFragment. Any other kind loads assignment exams into an
 * ExerciseDetailFragment. Nothing is kept between clicks, since each listener holds only its three
 * constructor values.
 */
package app.adapter

import android.view.View
import androidx.lifecycle.viewModelScope

import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.features.adapter.ForumCommentAdapter
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourierContactsView
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.ForumCommentView
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.GalriTiaAttemptView

import app.courier2.SendCourierCallback

/**
 * Dispatches a row click by kind. The roles of owner and data change per case: sometimes owner is
 * the adapter and data the item, sometimes the reverse. The casts must match whatever the caller
 * passed for that id, or they throw ClassCastException.
 */
class OwnerClickListener(val owner: Any?, val kind: Int, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 ->  {
                val cData = data as CourierContactsView
                (owner as CourierContactsAdapter).onClick(cData)

            }
            1 ->  {

                val cData = owner as  CourierAttachView
                cData.preview == true
                (data as CourierAttachAdapter).onAttachClick(cData)
            }
            2 ->  {
                val cData = data as  CourseView
                (owner as CourseAdapter).onClick(cData)

            }
            3 ->  {
                // Here the item travels as owner and the adapter as data. A preview value of false
                // or null both lead to onAttachClick.
                val cData = owner as AttachRequestView
                val adapt = (data as AttachAdapter)
                if (cData.preview == true )
                    adapt.onPreviewClick(cData.preview_url)
                else
                    adapt.onAttachClick(cData)

            }
            4 -> {
                val cData = owner as ForumCommentView
                val cAAdapter =  (data as ForumCommentAdapter.ForumCommentHolder)
                // The flag and both views are set directly on the clicked holder without notifying
                // the adapter, so only this holder changes at once.
                cData.expanded =  true
                cAAdapter.binding.expandedView.visibility = View.VISIBLE
                cAAdapter.binding.collapsedView.visibility = View.GONE
            }
            5 ->  {
                val cData = data as GalriTiaAttemptView
                (owner as GalriTiaAttemptAdapter).onClickGoSeeResultWebView.invoke(cData.urlResult)

            }
            6 ->  {
                (owner as PublicationAdapter).onMessageClick.invoke((data as String))

            }
            8 ->  {
                val e = owner as AttachFilesView
                val eav =  (data as AttachFilesAdapter)
                // Clicks on files whose preview is false or null do nothing; kind 11 below behaves
                // the same way.
                if (e.preview == true )
                    eav.onClick(e)
            }
            9->  {
                // The record callback always receives false as its first argument on this path.
                val cData = data as ClassroomRecordView
                (owner as ClassroomRecordAdapter).onRecordClick.invoke(false,cData)
            }
            10 ->  {
                (owner as AnswerTeacherAdapter).onClick((data as AnswerTeacherView))
            }
            11 ->  {

                val cData = owner as AttachFilesView
                val me = data as AttachFilesAdapter
                if (cData.preview == true)
                    me.onClick(cData)

            }
            // owner must be a (String, String) -> Unit, and a null id or icon_onlineClass is
            // passed as an empty string.
            12 ->  {
                (owner as  ((String, String) -> Unit)).invoke(
                    (data as  ExerciseView).id ?: "",
                    (data as  ExerciseView).icon_onlineClass ?: ""
                    )

            }
            13 ->  {
                (owner as  ((ExerciseView) -> Unit
                    )).invoke(
                    (data as  ExerciseView)
                )

            }
            14 ->  {
                (owner as  ((String) -> Unit
                    )).invoke(
                    (data as  PublishView).id?:""

                )

            }
            // Checks run in this order. A resend without a publication id stops early, with
            // isJustResend set and loading hidden. Then the subject, the message and the To list
            // are checked in turn, and only when all of them pass is loading shown and the send
            // use case started with SendCourierCallback.
            15 ->  {
                //PRIMERO VALIDAR SITIENE DESTINATARIO, ASUNTO Y CUERPO
                val cData = data as String
                val me = (owner as ComposeReplyFragment)

                // Reset on every click, so the flag reflects only this attempt.
                me.isJustResend = false
                // The match ignores case, so "REENVIAR" also takes this branch.
                if (  cData.equals("reenviar", true) ){
                    if (me.publication_id.isNullOrEmpty()){
                        println("#### EL ID PUB ES VACIO")
                        me.isJustResend = true
                        me.myViewModel.showLoading(false)
                        return
                    }else{
                        println("#### EL ID PUB no ES VACIO")
                    }
                }else{

                    println("#### EL IDLABEL NO ES 3")
                }

                // Each recipient list becomes its users joined by commas: users "u1" and "u2" give
                // "u1,u2". An empty list gives an empty string, which the To check below relies
                // on.
                val transformedList = me.paraList.map { contact -> contact.user}
                val toStr = transformedList.joinToString(",")

                val transformedList2 = me.ccList.map { contact -> contact.user}
                val ccStr = transformedList2.joinToString(",")

                val transformedList3 = me.ccoList.map { contact -> contact.user}
                val ccoStr = transformedList3.joinToString(",")

                val subject = me.viewDataBinding.etSubject.text

                // The typed text is wrapped in HTML and the previous message is appended after a
                // space: "Hi" with previous "P" gives "<div><p>Hi<br></p></div><p></p> P".
                val formattedBody = "<div><p>" + (me.viewDataBinding.etMessage.text.toString() + "<br></p></div><p></p> "+me.previousMessage )
                val id = me.publication_id
                val vm = me.myViewModel

                println("#### destinatarios para :"+toStr+" cco: "+ccStr+", cco: "+ccoStr+"  - pub: "+id)

                // The subject only needs to be non-empty, while the message must contain at least
                // one non-whitespace character.
                if (subject.isEmpty()){
                    vm.navigator?.showMessage("Ingrese un Asunto")
                    println("##EL SUBJECT ES "+subject.toString())
                }else{
                    if (me.viewDataBinding.etMessage.text.isBlank()){
                        vm.navigator?.showMessage("Redacte su mensaje")
                    }else{
                        if (toStr.isNotEmpty()){
                            vm.showLoading(true)
                            val paramsSend = GetCourierSendUseCase.Params(vm.secure.getToken(), vm.secure.getUserId(), subject.toString(), formattedBody, toStr,
                                ccStr, ccoStr, id)
                            println("#### LOS PAR :"+paramsSend.processDest+"")
                            println("#### LOS PAR :"+paramsSend.destination)
                            println("#### LOS PAR :"+paramsSend.publication)
                            vm.sendUseCase(vm.viewModelScope,paramsSend, SendCourierCallback(vm))

                        }else{
                            vm.navigator?.showMessage("Ingrese un destinatario")
                        }

                    }
                }

            }else ->  {
                // Any kind not listed above, including 7, lands here. The data cast runs before
                // the null check on owner, so data must be a non-null ExerciseDetailFragment even
                // when owner is null. With a null owner nothing else happens.
                val oo =owner as ExerciseView?

                val cData = data as ExerciseDetailFragment
                if (oo != null) {
                    cData.isExercise = true
                    cData.period = oo.period?:""
                    cData.id = oo.idAssign
                    // The period and assignment id stored on the fragment match the values passed
                    // to the load, which gets false as its last argument.
                    cData.loadAssignmentExams(oo.period?:"", oo.idAssign, false)

                }

            }
        }

    }

}
