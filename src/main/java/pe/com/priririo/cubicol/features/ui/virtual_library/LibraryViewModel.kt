/*
 * Loads the library through the use case in viewModelScope and maps each type and its books into
 * the types LiveData. A failure goes to the base class's handler and leaves types unchanged.
 */
package pe.com.priririo.cubicol.features.ui.virtual_library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.usecase.library.GetLibraryUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.com.priririo.cubicol.model.LibraryTypeView

/** The library's types, each with its books. */
class LibraryViewModel(private val getLibraryUseCase: GetLibraryUseCase) : BaseViewModel<Any>() {
    val types = MutableLiveData<List<LibraryTypeView>>()

    fun loadLibrary() {
        getLibraryUseCase(viewModelScope, Any()) { result ->
            result.either(::handleUseCaseFailureFromBase) { entity ->
                types.value = entity.datos.orEmpty().map { type ->
                    LibraryTypeView(type.name, type.description.orEmpty(), type.color ?: "#1E3A8A",
                        type.publishes.orEmpty().map { LibraryPublishesView(it.title, it.author, it.url) })
                }
            }
        }
    }
}
