// Stand-in for com.artifex.mupdfdemo.MuPDFCore, the native MuPDF renderer (a customised build of
// the MuPDF Android demo), which no registry serves. It reads the page count and page sizes
// (MediaBox) from the PDF file itself and draws a plain placeholder page, so that the reader's own
// code runs. Only the members the project calls.
package com.artifex.mupdfdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.dorvinor.library.model.BitmapHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Page sizes here come from a text scan of the file, not from MuPDF's page tree. Each "/Type
 * /Page" object counts as a page, in the order it appears in the file. A page without its own
 * MediaBox takes the file's first MediaBox, or 612 by 792 when the file has none.
 */
public class MuPDFCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])(.*?)endobj", Pattern.DOTALL);
    private static final Pattern MEDIABOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final List<PointF> pageSizes = new ArrayList<>();
    private int displayPages = 1;

    public MuPDFCore(String path) throws Exception {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("not a PDF: " + path);
        PointF defaultSize = new PointF(612, 792);
        Matcher all = MEDIABOX.matcher(text);
        if (all.find()) defaultSize = box(all);
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            Matcher b = MEDIABOX.matcher(m.group(1));
            pageSizes.add(b.find() ? box(b) : defaultSize);
        }
        if (pageSizes.isEmpty()) throw new IOException("no pages in " + path);
    }

    private static PointF box(Matcher b) {
        return new PointF(Float.parseFloat(b.group(3)) - Float.parseFloat(b.group(1)),
                Float.parseFloat(b.group(4)) - Float.parseFloat(b.group(2)));
    }

    /** Pages, or spreads (first page alone, then pairs) when two pages are displayed. */
    public int countPages() {
        return displayPages == 2 ? pageSizes.size() / 2 + 1 : pageSizes.size();
    }

    public int getDisplayPages() {
        return displayPages;
    }

    public void setDisplayPages(int pages) {
        displayPages = pages == 2 ? 2 : 1;
    }

    public PointF getPageSize(int page) {
        if (displayPages == 2 && page > 0) {
            PointF left = pageSizes.get(Math.min(page * 2 - 1, pageSizes.size() - 1));
            return new PointF(left.x * 2, left.y);
        }
        return pageSizes.get(Math.max(0, Math.min(page, pageSizes.size() - 1)));
    }

    /**
     * Unlike MuPDF, which renders the requested patch of the page scaled to sizeX by sizeY, this
     * ignores the size, offsets and spread sizes and draws a framed white placeholder with the
     * page number.
     */
    public Bitmap drawPage(int page, int sizeX, int sizeY, int patchX, int patchY, int patchW, int patchH,
                           PointF leftSize, PointF rightSize) {
        Bitmap bm = Bitmap.createBitmap(Math.max(1, patchW), Math.max(1, patchH), Bitmap.Config.ARGB_8888);
        paint(bm, page);
        return bm;
    }

    public Bitmap updatePage(BitmapHolder h, int page, int sizeX, int sizeY, int patchX, int patchY, int patchW, int patchH) {
        return drawPage(page, sizeX, sizeY, patchX, patchY, patchW, patchH, null, null);
    }

    private void paint(Bitmap bm, int page) {
        Canvas c = new Canvas(bm);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.GRAY);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(4);
        c.drawRect(2, 2, bm.getWidth() - 2, bm.getHeight() - 2, p);
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(Math.max(12, bm.getWidth() / 10f));
        c.drawText(String.valueOf(page + 1), bm.getWidth() / 2f, bm.getHeight() / 2f, p);
    }

    /**
     * Empty: no annotation is added, unlike MuPDF, which adds a strike-out annotation to the page.
     */
    public void addStrikeOutAnnotation(int page, android.graphics.RectF[] rects) {
    }

    public void onDestroy() {
        pageSizes.clear();
    }
}
