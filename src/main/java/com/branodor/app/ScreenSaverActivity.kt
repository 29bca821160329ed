package com.branodor.app

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import app.ui2.HeroCarouselView

/**
 * The screensaver TvActivity opens after three idle minutes: the carousel view's clock on black
 * (it has no banners of its own). Any key or a touch goes back.
 */
class ScreenSaverActivity : ComponentActivity() {
    private lateinit var carousel: HeroCarouselView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        carousel = HeroCarouselView(this)
        carousel.setOnClickListener { finish() }
        setContentView(carousel)
    }

    override fun onStart() {
        super.onStart()
        // The clock ticker sets the time now and again every 15 s.
        carousel.post(carousel.clockTicker)
    }

    override fun onStop() {
        super.onStop()
        carousel.removeCallbacks(carousel.clockTicker)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) finish()
        return true
    }
}
