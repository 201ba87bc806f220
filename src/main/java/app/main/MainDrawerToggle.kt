package app.main

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.MaterialToolbar
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity

/** Opens and closes Home's drawer from the toolbar's menu button. */
class MainDrawerToggle(activity: MainActivity, drawer: DrawerLayout, toolbar: MaterialToolbar) :
    ActionBarDrawerToggle(activity, drawer, toolbar, R.string.drawer_open, R.string.drawer_close)
