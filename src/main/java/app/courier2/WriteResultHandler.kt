package app.courier2

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity

class WriteResultHandler(private val viewModel: CourierSendViewModel) :
    Function1<CourierWritePrinEntity, Unit> {
    override fun invoke(p1: CourierWritePrinEntity) {
        viewModel.showLoading(false)
        // The match is case-sensitive: only the exact "success" fills the inputs.
        val sts = if (p1.status.equals("success", false)) "success" else ""
        when (sts) {
            "success" -> {
                viewModel.subjectInput.j(p1.mensaje ?: "")
                viewModel.messageInput.j(p1.asunto ?: "")
                viewModel.ccUsersInput.j(p1.para ?: emptyList())
                viewModel.ccoUsersInput.j(p1.cc ?: emptyList())
                viewModel.responseUsersInput.j(p1.cco ?: emptyList())
                viewModel.attachInput.j(p1.adjuntos)
            }
            else -> {
                // On any other status only the subject is reset; the other inputs keep their
                // values.
                viewModel.subjectInput.j("")
            }
        }
    }
}
