/*
 * Runs the app's main screen. onCreate wraps the decorative shapes in VectorFill and finds the
 * navigation controller. It then wires the bottom navigation, the courier folder menu and the
 * right drawer, registers one observer per view-model stream, and calls myViewModel.start() last.
 * The view model calls back through MainNavigator, because onCreate makes this activity its
 * navigator before start runs. Those callbacks handle an expired session, a new app version, a
 * change of the child shown and file downloads. The chosen folder and child are kept in the view
 * model's secure storage, which the header and the courier screen read.
 */
package pe.com.priririo.cubicol.features.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import fileutil.UriFileUtils
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import ui.listeners.ListenerDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MenuOptionAdapter
import app.adapter.RightMenuAdapter
import app.files.AttachFileHelper
import app.handlers.BackgroundColorObserver
import app.handlers.BadgeCountUpdater
import app.handlers.ConfigDialogLauncher
import app.handlers.DestinationChangedListener
import app.handlers.LabelColorObserver
import app.handlers.MainActivityClickListener
import app.handlers.MainActivityNavClickListener
import app.handlers.MainColorObserver
import app.handlers.MainNavigator
import app.handlers.MainViewModel
import app.handlers.MenuListHandler
import app.handlers.NavDestinationListener
import app.handlers.RightMenuListHandler
import app.handlers.ShortcutMenuHandler
import app.handlers.TextColorObserver
import app.handlers.TitleTextHandler
import app.handlers.UserTypeVisibilityHandler
import databinding.MainBinding
import network.DownloadResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseActivity
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.com.priririo.cubicol.model.NewVersionView
import pe.cubicol.android.colegiomarianosantos.R

/**
 * The main screen: the school's colours and the user's header, the bottom navigation, the courier
 * folder menu, the right drawer with the user's menu, and the checks a session starts with.
 */
class MainActivity : BaseActivity<MainBinding, MainViewModel>(), MainNavigator {
    /**
     * Koin supplies the view model, which holds the secure storage this screen reads for the
     * folder, the child and the staff summary.
     */
    override val myViewModel: MainViewModel by viewModel()
    override val getBindingVariable = 94
    override val getLayoutId = R.layout.main

    /**
     * Set in onCreate from the nav host; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Both adapters start with empty lists; their click handlers are set in onCreate.
     */
    val menuAdapter = MenuOptionAdapter(mutableListOf())
    /**
     * onManualClicked looks rows up by position in this adapter's rows.
     */
    val rightMenuAdapter = RightMenuAdapter(mutableListOf())
    /**
     * Reads the teacher summary again on each access and gives an empty string when none is
     * stored.
     */
    val staffInfo: String
        get() = myViewModel.secure.teacherSummary.orEmpty()
    /**
     * Each of the six shapes is bound to its ImageView in onCreate and stays uninitialised until
     * then.
     */
    lateinit var labelVector: VectorFill
    lateinit var cor1Vector: VectorFill
    lateinit var cor2Vector: VectorFill
    lateinit var cor3Vector: VectorFill
    lateinit var pribg1Vector: VectorFill
    lateinit var pribg2Vector: VectorFill
    /**
     * Looked up again on every access; the !! throws if the layout has no view with that id.
     */
    private val drawer: DrawerLayout
        get() = findViewById<DrawerLayout>(R.id.drawer)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so callbacks from the view model, including those that start()
        // triggers, reach this activity.
        myViewModel.navigator = this
        // Each !! throws if the inflated layout lacks that image, so the layout and these ids must
        // change together.
        labelVector = VectorFill(findViewById<ImageView>(R.id.labelVector)!!)
        cor1Vector = VectorFill(findViewById<ImageView>(R.id.cor1Vector)!!)
        cor2Vector = VectorFill(findViewById<ImageView>(R.id.cor2Vector)!!)
        cor3Vector = VectorFill(findViewById<ImageView>(R.id.cor3Vector)!!)
        pribg1Vector = VectorFill(findViewById<ImageView>(R.id.pribg1Vector)!!)
        pribg2Vector = VectorFill(findViewById<ImageView>(R.id.pribg2Vector)!!)
        // The cast throws if the navHost container does not hold a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        listOf(0, 1, 2).forEach { navController.addOnDestinationChangedListener(NavDestinationListener(this, it)) }
        listOf(0, 1).forEach { navController.addOnDestinationChangedListener(DestinationChangedListener(this, it)) }
        // The courier folder menu is a vertical list backed by menuAdapter.
        findViewById<RecyclerView>(R.id.menuList)!!.apply { layoutManager = LinearLayoutManager(context); adapter = menuAdapter }
        // A folder tap stores the folder id even when the courier screen is not shown. The screen
        // is told only when the nav host's primary fragment is a CourierFragment; otherwise the
        // safe cast yields null and only the label and the stored id change.
        menuAdapter.onOptionClick = { folder ->
            closeMenu()
            viewDataBinding.menuLabel.text = folder.name
            myViewModel.secure.setCourierLabel(folder.id)
            (supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.primaryNavigationFragment as? CourierFragment)
                ?.showFolder(folder.id)
        }
        findViewById<RecyclerView>(R.id.rightMenu)!!.apply { layoutManager = LinearLayoutManager(context); adapter = rightMenuAdapter }
        // A row with a url is downloaded through manualClicked, and its option can still navigate
        // as well. An option not listed in the when does nothing after the drawer closes.
        rightMenuAdapter.onOptionClick = { position, row ->
            closeDrawer()
            if (row.url.isNotEmpty()) myViewModel.manualClicked(position)
            // the school's screens the code starts from no other place
            when (row.option) {
                "horario" -> navController.navigate(R.id.scheduleFragment)
                "asistencia" -> navController.navigate(R.id.attendanceFragment2)
                "incidencias" -> navController.navigate(R.id.incidenceFragment)
                "topico" -> navController.navigate(R.id.medicalFragment)
                "biblioteca" -> navController.navigate(R.id.libraryFragment)
                "notificaciones" -> navController.navigate(R.id.notificationFragment)
                "calificacion" -> viewDataBinding.bottomNavigation.selectedItemId = R.id.qualificationFragment2
                "descargas" -> MainActivityClickListener(this, 2).onClick(viewDataBinding.root)
                "examenes" -> navController.navigate(R.id.virtualExamFragment)
            }
        }
        with(viewDataBinding) {
            // Bottom-navigation selections go through ListenerDispatcher. Setting selectedItemId
            // for "calificacion" above goes through this same listener, so the highlighted item
            // and the screen stay in step.
            bottomNavigation.setOnNavigationItemSelectedListener(ListenerDispatcher(0, this@MainActivity))
            // The start screen's item is the selected one, so the first item opens its screen too.
            bottomNavigation.menu.findItem(navController.graph.startDestination)?.isChecked = true
            menuButton.setOnClickListener(MainActivityClickListener(this@MainActivity, 3))
            menuOverlay.setOnClickListener(MainActivityClickListener(this@MainActivity, 0))
            // These views are found with findViewById and !!, so a missing id throws during
            // onCreate.
            findViewById<View>(R.id.newMessageButton)!!.setOnClickListener(MainActivityNavClickListener(this@MainActivity, 0))
            findViewById<View>(R.id.configNotButton)!!.setOnClickListener(MainActivityNavClickListener(this@MainActivity, 1))
            publishButton.setOnClickListener(MainActivityClickListener(this@MainActivity, 4))
            findViewById<View>(R.id.moreButton)!!.setOnClickListener(MainActivityClickListener(this@MainActivity, 5))
        }
        // Every observer below is tied to the activity's lifecycle and is registered before
        // start(), so the first values the view model posts reach the screen.
        myViewModel.menuRight.observe(this, RightMenuListHandler(this)::invoke)
        myViewModel.shortMenuRight.observe(this, ShortcutMenuHandler(this)::invoke)
        myViewModel.menuOptions.observe(this, MenuListHandler(this)::invoke)
        myViewModel.title.observe(this, TitleTextHandler(this)::invoke)
        myViewModel.mainColor.observe(this, MainColorObserver(this)::invoke)
        myViewModel.labelColor.observe(this, LabelColorObserver(this)::invoke)
        myViewModel.accentColor.observe(this, BackgroundColorObserver(this)::invoke)
        myViewModel.textColor.observe(this, TextColorObserver(this)::invoke)
        myViewModel.role.observe(this, UserTypeVisibilityHandler(this)::invoke)
        myViewModel.countNotify.observe(this, BadgeCountUpdater(this)::invoke)
        myViewModel.configDialog.observe(this, ConfigDialogLauncher(this)::invoke)
        // The caption shows the name of the child whose alucod matches the stored son id. When
        // none matches, the text is set to null and the caption is empty.
        myViewModel.sons.observe(this) { sons ->
            viewDataBinding.header.captionText.text = sons.firstOrNull { it.alucod == myViewModel.secure.getSonId() }?.nomcomp
        }
        viewDataBinding.userHeader.studentLayout.setOnClickListener { chooseSon() }
        // Called last, after the navigator and the observers are in place; refresh() calls it
        // again.
        myViewModel.start()
    }

    /** The courier folder menu's options, read again from the server. */
    fun updateMenuOptions() = myViewModel.loadCourierMenu()

    /** A family picks which of its children the app shows. */
    private fun chooseSon() {
        // A missing or empty list of children opens no dialog.
        val sons = myViewModel.sons.value.orEmpty()
        if (sons.isEmpty()) return
        // The index the dialog returns refers to the sons list captured here, so a later change to
        // the LiveData cannot shift the choice.
        AlertDialog.Builder(this)
            .setTitle(R.string.choose_son)
            .setItems(sons.map { it.nomcomp.orEmpty() }.toTypedArray()) { _, which -> myViewModel.changeSonEnrollment(sons[which]) }
            .show()
    }

    /**
     * Hides the overlay menu; the menu overlay click listener, a folder tap and the courier and
     * publish destination callbacks all end here.
     */
    fun closeMenu() {
        viewDataBinding.menuOverlay.isVisible = false
    }

    fun toggleMenu() {
        // Flips the overlay's visibility: hidden becomes shown and shown becomes hidden.
        viewDataBinding.menuOverlay.isVisible = !viewDataBinding.menuOverlay.isVisible
    }

    /**
     * GravityCompat.END is the drawer on the trailing side, which holds rightMenu.
     */
    fun closeDrawer() = drawer.closeDrawer(GravityCompat.END)

    fun onShowDrawerRight() = drawer.openDrawer(GravityCompat.END)

    /**
     * The "more" action opens the same end drawer.
     */
    fun showMoreOptions() = onShowDrawerRight()

    /**
     * Runs the view model's start sequence again.
     */
    fun refresh() = myViewModel.start()

    /**
     * Reaching the courier or publish screens hides the overlay menu.
     */
    fun onCourierDestination() = closeMenu()

    fun onPublishDestination() = closeMenu()

    /** The session expired: the user signs in again. */
    override fun validateExpired() {
        // The session is cleared before the splash screen starts. finish() removes this screen, so
        // Back cannot return to it.
        myViewModel.logout()
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    override fun openAdvertising(url: String, type: String) {
        // The type argument is ignored; the url is handed to whatever app handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showNewVersion(newVersion: NewVersionView) {
        // Only an update button is offered. It opens the version's url with ACTION_VIEW.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.new_version))
            .setMessage(newVersion.mensaje)
            .setPositiveButton(getString(R.string.update)) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newVersion.url)))
            }
            .show()
    }

    /** The header names the child now shown, and the screen shown loads again for that child. */
    override fun onSonEnrollSuccess() {
        // The header is updated first. The current destination is then opened again with its own
        // arguments, and setPopUpTo(it, true) removes the old entry, so the back stack does not
        // grow. If there is no current destination, nothing is reloaded.
        myViewModel.selectSon()
        navController.currentDestination?.id?.let {
            navController.navigate(it, navController.currentBackStackEntry?.arguments, NavOptions.Builder().setPopUpTo(it, true).build())
        }
    }

    override fun onTokenRenewed() {}

    /** Saves the downloaded file under its tag and opens it. */
    override fun onDownloadResponse(response: DownloadResponse, tag: String) {
        // Runs in the activity's lifecycleScope, so the save is cancelled if the activity is
        // destroyed. When downloadFile returns null, nothing is opened.
        lifecycleScope.launch {
            AttachFileHelper.downloadFile(this, response.body, this@MainActivity, tag, "-1")
                ?.let { UriFileUtils.openFile(this@MainActivity, it) }
        }
    }

    /** The drawer row at position: its file is downloaded and opened. */
    override fun onManualClicked(position: Int) {
        // A position outside the current rows, for example after the list was replaced, is
        // ignored.
        val row = rightMenuAdapter.rows.getOrNull(position) ?: return
        // The file name is the url's last path segment: "…/docs/guia.pdf" gives "guia.pdf". A url
        // with no '/' is used whole, because substringAfterLast returns the string itself.
        myViewModel.download(row.url, row.url.substringAfterLast('/'))
    }

    /**
     * The subscribed topic is stored in secure storage.
     */
    override fun onTopicSubscriptionSuccess(topic: String) = myViewModel.secure.setFullTopic(topic)
}
