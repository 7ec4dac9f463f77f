/*
 * Registers the token, session, courier and FCM use cases with Koin so callers can inject them.
 * Each definition builds one use case around one repository that it looks up by type in the Koin
 * graph. The repositories are not declared in this module, so a module that binds them must be
 * loaded into the same Koin application, or the lookup fails when a use case is first requested.
 */
package pe.com.priririo.cubicol.domain.di

import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.repository.CourierContactsRepository
import pe.com.priririo.cubicol.domain.repository.CourierDeleteAttachRepository
import pe.com.priririo.cubicol.domain.repository.CourierMenuRepository
import pe.com.priririo.cubicol.domain.repository.CourierMoveMessageRepository
import pe.com.priririo.cubicol.domain.repository.CourierReadRepository
import pe.com.priririo.cubicol.domain.repository.CourierRepository
import pe.com.priririo.cubicol.domain.repository.CourierSaveMessageRepository
import pe.com.priririo.cubicol.domain.repository.CourierSendRepository
import pe.com.priririo.cubicol.domain.repository.CourierUploadAttachRepository
import pe.com.priririo.cubicol.domain.repository.CourierWriteRepository
import pe.com.priririo.cubicol.domain.repository.FCMSubscribeRepository
import pe.com.priririo.cubicol.domain.repository.InitSessionRepository
import pe.com.priririo.cubicol.domain.repository.TokenRepository
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierAttachFileUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierContactsUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierDeleteAttachUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSaveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierWriteUseCase
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMSubscribeUseCase
import pe.com.priririo.cubicol.domain.usecase.initSesion.GetInitSessionUseCase
import pe.com.priririo.cubicol.domain.usecase.token.GetTokenUseCase

/**
 * Every entry is a factory, so each injection builds a new use case and no instance is shared
 * between callers. The order of entries does not matter, because Koin only runs get() when a use
 * case is created.
 */
val useCasesModule = module {
    // The type argument on get selects the binding by type alone, so a repository bound under a
    // qualifier or under another type would not be found here.
    factory { GetTokenUseCase(get<TokenRepository>()) }
    factory { GetInitSessionUseCase(get<InitSessionRepository>()) }
    factory { GetCourierUseCase(get<CourierRepository>()) }
    factory { GetCourierReadUseCase(get<CourierReadRepository>()) }
    factory { GetCourierSendUseCase(get<CourierSendRepository>()) }
    factory { GetCourierWriteUseCase(get<CourierWriteRepository>()) }
    // The attach-file use case is built on the upload repository, since this module has no
    // separate attach-file repository.
    factory { GetCourierAttachFileUseCase(get<CourierUploadAttachRepository>()) }
    factory { GetCourierDeleteAttachUseCase(get<CourierDeleteAttachRepository>()) }
    factory { GetCourierMenuUseCase(get<CourierMenuRepository>()) }
    factory { GetCourierSaveMessageUseCase(get<CourierSaveMessageRepository>()) }
    factory { GetFCMSubscribeUseCase(get<FCMSubscribeRepository>()) }
    factory { GetCourierMoveMessageUseCase(get<CourierMoveMessageRepository>()) }
    factory { GetCourierContactsUseCase(get<CourierContactsRepository>()) }
}
