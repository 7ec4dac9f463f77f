package pe.com.priririo.cubicol.features.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pe.cubicol.android.colegiomarianosantos.R

/** The main screen, reached once a user is signed in. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)
    }
}
