package com.melrevex.fxvip.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Host part, not app code: PDFView (android-pdf-viewer) opens and draws a PDF through pdfium-android's
 * PdfiumCore, whose native library is built for Android devices and can't load on the JVM that
 * Robolectric runs on. This shadow stands in for the native members that opening and showing a
 * document calls: it reads the file's page count and page sizes with PDFBox (which the app ships)
 * and renders each page plain white; it is no renderer. Its library loading needs nothing: a shadowed
 * class is instrumented, and Robolectric makes System.loadLibrary do nothing in instrumented classes.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    /** Each open document's page sizes in points, width and height, by its stand-in pointer. */
    private static final Map<Long, float[][]> documents = new HashMap<>();
    private static long lastPointer;

    @RealObject private PdfiumCore realCore;

    /**
     * The native side opens the file by its descriptor's number, which the JVM doesn't hand out; here
     * the file's bytes are read from the start (the stream stays open: the document closes the descriptor).
     */
    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        in.getChannel().position(0);
        PdfDocument document = realCore.newDocument(in.readAllBytes(), password);
        ReflectionHelpers.setField(document, "parcelFileDescriptor", fd);
        return document;
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        try (PDDocument pdf = PDDocument.load(data, password == null ? "" : password)) {
            float[][] sizes = new float[pdf.getNumberOfPages()][];
            for (int i = 0; i < sizes.length; i++) {
                PDRectangle box = pdf.getPage(i).getCropBox();
                sizes[i] = new float[] {box.getWidth(), box.getHeight()};
            }
            synchronized (documents) {
                documents.put(++lastPointer, sizes);
                return lastPointer;
            }
        }
    }

    private static float[][] pages(long docPtr) {
        synchronized (documents) {
            return documents.get(docPtr);
        }
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return pages(docPtr).length;
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        float[] size = pages(docPtr)[pageIndex];
        return new Size((int) (size[0] * dpi / 72), (int) (size[1] * dpi / 72));
    }

    /** A page's pointer: its document's pointer in the high bits, the page's index + 1 in the low bits. */
    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        return docPtr << 32 | (pageIndex + 1);
    }

    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
            int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        synchronized (documents) {
            documents.remove(docPtr);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (documents) {
            documents.clear();
        }
    }
}
