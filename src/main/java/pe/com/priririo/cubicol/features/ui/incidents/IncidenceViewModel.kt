/*
 * Turns the incidents for the subject code held in secure storage into IncidenceView rows for the
 * list.
 */
package pe.com.priririo.cubicol.features.ui.incidents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.usecase.incidents.GetIncidentsUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.IncidenceView
import preferences.SecureStorage

/** The student's incidents, in the school's colours. */
class IncidenceViewModel(private val getIncidentsUseCase: GetIncidentsUseCase, private val secure: SecureStorage) : BaseViewModel<Any>() {
    val incidents = MutableLiveData<List<IncidenceView>>()

    fun loadIncidents() {
        getIncidentsUseCase(viewModelScope, GetIncidentsUseCase.Params(secure.getSubjectCode())) { result ->
            result.either(::handleUseCaseFailureFromBase) { entity ->
                incidents.value = entity.datos.orEmpty().map {
                    // The primary colour and display setting are read again for each row, so every
                    // row carries the values stored at load time.
                    IncidenceView(it.titulo, it.descripcion, it.fecha, it.usuario, it.urlPhoto, it.color, secure.getPrimaryColor(), secure.displaySetting())
                }
            }
        }
    }
}
