/*
 * Exposes the device's stored push notifications and deletes one by id. Both go through room use
 * cases.
 */
package pe.com.priririo.cubicol.features.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.room.GetDeletePushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetPushListUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.PushData

/** The push notifications kept on the device; one can be deleted. */
class NotificationViewModel(private val getPushListUseCase: GetPushListUseCase, private val deletePushUseCase: GetDeletePushDataUseCase) :
    BaseViewModel<Any>() {
    /**
     * The use case runs once when pushes first becomes active. On a Right result, the returned
     * stream is followed through asLiveData, so later changes to the stored pushes reach
     * observers. Any other result emits nothing.
     */
    val pushes: LiveData<List<PushData>> = liveData {
        (getPushListUseCase.run(Any()) as? Either.Right)?.b?.let { emitSource(it.asLiveData()) }
    }

    /**
     * Deletion runs in viewModelScope and does not touch pushes directly; the list changes only
     * when the followed source emits again.
     */
    fun delete(push: PushData) = deletePushUseCase(viewModelScope, GetDeletePushDataUseCase.Params(push.id))
}
