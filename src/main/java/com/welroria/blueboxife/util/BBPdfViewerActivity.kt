/*
 * Shows magazine.pdf from the app's internal files directory in a horizontally swiping,
 * page-snapping viewer, with previous and next buttons that step one page at a time. If the file
 * is absent the activity closes at once. The binding is inflated before anything touches the
 * views.
 */
package com.welroria.blueboxife.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welroria.blueboxife.databinding.ActivityBbpdfViewerBinding
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File

class BBPdfViewerActivity : AppCompatActivity() {
    private lateinit var pdfViewerBinding: ActivityBbpdfViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewBinding()
        
        // The file name is fixed and nothing here writes the file, so it must already exist in
        // filesDir.
        val pdfFile = File(filesDir, "magazine.pdf")
        if (pdfFile.exists()){
            // Load errors and per-page errors only print stack traces, and the page-change
            // callback does nothing, so failures leave the viewer open without notice.
            pdfViewerBinding.bbPdfView.fromFile(pdfFile)
                    .enableSwipe(true)
                    .swipeHorizontal(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onPageChange { _, _ ->

                    }
                    .onError { fileNotFoundException ->
                        fileNotFoundException.printStackTrace()
                    }
                    .onPageError { page, fileNotFoundException ->
                        fileNotFoundException.printStackTrace()
                    }
                    .autoSpacing(true)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .pageSnap(true)
                    .pageFling(true)
                    .load()

            // Both buttons compute the target from getCurrentPage, minus or plus one, and pass
            // true to animate the jump.
            pdfViewerBinding.btnPrev.setOnClickListener {
                pdfViewerBinding.bbPdfView.jumpTo(pdfViewerBinding.bbPdfView.getCurrentPage() - 1, true)
            }
            pdfViewerBinding.btnNext.setOnClickListener {
                pdfViewerBinding.bbPdfView.jumpTo(pdfViewerBinding.bbPdfView.getCurrentPage() + 1, true)
            }
        } else {
            finish()
        }
    }

    /**
     * Must run before the rest of onCreate, because pdfViewerBinding is lateinit and the load and
     * listener code read it.
     */
    private fun setupViewBinding() {
        pdfViewerBinding = ActivityBbpdfViewerBinding.inflate(layoutInflater)
        setContentView(pdfViewerBinding.root)
    }
}
