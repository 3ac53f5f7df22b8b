/*
 * An image view that downloads a picture from a URL off the main thread and shows it over a
 * placeholder, one load at a time.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torvifen.mc.core.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import timber.log.Timber

class PlaceholderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var loading: Disposable? = null

    /** Shows the placeholder, then the image at [url]; a failed load keeps the placeholder. */
    fun loadUrl(url: String?) {
        // Cancels the previous download so that an older image cannot replace the result of a
        // newer request.
        loading?.dispose()
        setImageResource(R.drawable.placeholder)
        if (url == null) return
        // A stream that cannot be decoded gives null, which Single reports as an error, so the
        // failure is only logged.
        loading = Single.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setImageBitmap(it) }, { Timber.w(it, "Image not loaded: %s", url) })
    }
}
