package pe.com.priririo.cubicol.features.dialog.newClassNotification

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that tells of a new class (ClassNotificationShower shows it). */
class NotClassBottomSheet : BottomSheetDialogFragment()
