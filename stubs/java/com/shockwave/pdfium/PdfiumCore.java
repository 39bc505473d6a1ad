// Stand-in for the native part of com.shockwave.pdfium.PdfiumCore (com.github.mhiew:pdfium-android
// 1.9.2, the JNI library libjniPdfium that the PDF viewer com.github.mhiew:android-pdf-viewer draws
// pages with), which cannot load on the JVM. It replaces the library's class of the same name (the
// build's own classes come before the libraries' on the class path). It opens the document, reads
// its page tree (the catalog's /Pages, each /Kids list in order, each page's /MediaBox or the one it
// inherits) for the page count and page sizes, and renders every page as a plain placeholder (a
// white page in a grey frame): no text, images, links or bookmarks. Only the members the viewer
// calls while it loads, shows and taps a document.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern REFERENCE = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
    private static final Pattern BOX = Pattern.compile("\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final AtomicLong HANDLES = new AtomicLong();

    /** Page sizes in points, by document handle. */
    private final Map<Long, List<SizeF>> documents = new ConcurrentHashMap<>();
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The stream stays open: closing it would close the descriptor, which closeDocument closes.
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        Map<String, String> objects = new HashMap<>();
        Matcher m = OBJECT.matcher(text);
        // A later definition (an incremental update) replaces an earlier one.
        while (m.find()) objects.put(m.group(1), m.group(2));
        Matcher root = Pattern.compile("/Root\\s+(\\d+)\\s+\\d+\\s+R").matcher(text);
        String catalog = null;
        while (root.find()) catalog = objects.get(root.group(1));
        String pages = catalog == null ? null : objects.get(reference(catalog, "/Pages"));
        List<SizeF> sizes = new ArrayList<>();
        if (pages != null) collectPages(objects, pages, new SizeF(612, 792), sizes);
        if (sizes.isEmpty()) throw new IOException("no readable page tree");
        PdfDocument document = new PdfDocument();
        document.mNativeDocPtr = HANDLES.incrementAndGet();
        documents.put(document.mNativeDocPtr, sizes);
        return document;
    }

    /** Adds the pages under [node] in document order; a page without its own /MediaBox inherits its parent's. */
    private static void collectPages(Map<String, String> objects, String node, SizeF inherited, List<SizeF> out) {
        SizeF size = mediaBox(objects, node, inherited);
        if (!Pattern.compile("/Type\\s*/Pages\\b").matcher(node).find()) {
            out.add(size);
            return;
        }
        Matcher kids = Pattern.compile("/Kids\\s*\\[(.*?)\\]", Pattern.DOTALL).matcher(node);
        if (!kids.find()) return;
        Matcher kid = REFERENCE.matcher(kids.group(1));
        while (kid.find()) {
            String child = objects.get(kid.group(1));
            if (child != null) collectPages(objects, child, size, out);
        }
    }

    private static SizeF mediaBox(Map<String, String> objects, String node, SizeF inherited) {
        Matcher at = Pattern.compile("/MediaBox\\s*(?:(\\d+)\\s+\\d+\\s+R)?").matcher(node);
        if (!at.find()) return inherited;
        String value = at.group(1) == null ? node.substring(at.end()) : objects.getOrDefault(at.group(1), "");
        Matcher box = BOX.matcher(value.trim());
        if (!box.lookingAt()) return inherited;
        return new SizeF(Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))));
    }

    private static String reference(String dictionary, String key) {
        Matcher m = Pattern.compile(Pattern.quote(key) + "\\s+(\\d+)\\s+\\d+\\s+R").matcher(dictionary);
        return m.find() ? m.group(1) : null;
    }

    public int getPageCount(PdfDocument document) {
        return documents.get(document.mNativeDocPtr).size();
    }

    public long openPage(PdfDocument document, int pageIndex) {
        long page = HANDLES.incrementAndGet();
        document.mNativePagesPtr.put(pageIndex, page);
        return page;
    }

    /** The page's size in pixels at the screen's density (72 points to the inch). */
    public Size getPageSize(PdfDocument document, int index) {
        SizeF points = documents.get(document.mNativeDocPtr).get(index);
        return new Size(Math.round(points.getWidth() * dpi / 72f), Math.round(points.getHeight() * dpi / 72f));
    }

    /** Draws the part of the page (drawn at sizeX by sizeY, its corner at startX, startY) that falls on the bitmap. */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, boolean renderAnnot) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(startX, startY, startX + sizeX, startY + sizeY, paint);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        float frame = Math.max(2f, Math.min(sizeX, sizeY) / 50f);
        paint.setStrokeWidth(frame);
        canvas.drawRect(startX + frame / 2, startY + frame / 2, startX + sizeX - frame / 2, startY + sizeY - frame / 2, paint);
    }

    /** The stand-in reads no annotations, so a page has no links. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int pageIndex) {
        return new ArrayList<>();
    }

    public void closeDocument(PdfDocument document) {
        documents.remove(document.mNativeDocPtr);
        document.mNativePagesPtr.clear();
        if (document.parcelFileDescriptor != null) {
            try {
                document.parcelFileDescriptor.close();
            } catch (IOException ignored) {
                // Already closed.
            }
            document.parcelFileDescriptor = null;
        }
    }
}
