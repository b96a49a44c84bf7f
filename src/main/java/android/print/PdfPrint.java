package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Prints a PrintDocumentAdapter straight into a PDF file, without the system print dialog. It sits in
 * android.print because the layout and write callbacks of PrintDocumentAdapter have package-private
 * constructors.
 */
public class PdfPrint {
  private final PrintAttributes printAttributes;

  public PdfPrint(PrintAttributes printAttributes) {
    this.printAttributes = printAttributes;
  }

  /**
   * Lays the document out for the attributes, writes every page to dir/fileName, then reports the
   * file's path, or the reason when layout or writing fails.
   */
  public void print(final PrintDocumentAdapter printAdapter, final File dir, final String fileName,
      final CallbackPrint callback) {
    printAdapter.onStart();
    printAdapter.onLayout(null, printAttributes, new CancellationSignal(),
        new PrintDocumentAdapter.LayoutResultCallback() {
          @Override
          public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
            final File file = new File(dir, fileName);
            final ParcelFileDescriptor output;
            try {
              dir.mkdirs();
              output = ParcelFileDescriptor.open(file,
                  ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                      | ParcelFileDescriptor.MODE_READ_WRITE);
            } catch (IOException e) {
              printAdapter.onFinish();
              callback.onFailure(e.getMessage());
              return;
            }
            printAdapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, output, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                  @Override
                  public void onWriteFinished(PageRange[] pages) {
                    close(output);
                    printAdapter.onFinish();
                    callback.success(file.getAbsolutePath());
                  }

                  @Override
                  public void onWriteFailed(CharSequence error) {
                    close(output);
                    file.delete();
                    printAdapter.onFinish();
                    callback.onFailure(String.valueOf(error));
                  }

                  @Override
                  public void onWriteCancelled() {
                    onWriteFailed("Cancelled");
                  }
                });
          }

          @Override
          public void onLayoutFailed(CharSequence error) {
            printAdapter.onFinish();
            callback.onFailure(String.valueOf(error));
          }

          @Override
          public void onLayoutCancelled() {
            onLayoutFailed("Cancelled");
          }
        }, null);
  }

  private static void close(ParcelFileDescriptor descriptor) {
    try {
      descriptor.close();
    } catch (IOException ignored) {
      // The file is complete or already reported as failed.
    }
  }

  /** Told the path of the written PDF, or why it could not be written. */
  public interface CallbackPrint {
    void success(String path);

    void onFailure(String errorMsg);
  }
}
