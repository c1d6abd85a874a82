/*
 * Supplies a TextClassifier for a TextView. An explicitly set classifier wins. Otherwise the
 * system TextClassificationManager's classifier is used, and TextClassifier.NO_OP when that
 * service is unavailable.
 */
package common;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

final class TextClassifierHelper {
  private TextClassifier classifier;
  private TextView textView;

  TextClassifierHelper(TextView textView) {
    Objects.requireNonNull(textView);
    this.textView = (TextView) textView;
  }

  public void setTextClassifier(TextClassifier textClassifier) {
    // Passing null restores the system fallback in getTextClassifier.
    this.classifier = textClassifier;
  }

  public TextClassifier getTextClassifier() {
    TextClassifier result = this.classifier;
    if (result == null) {
      // The system service is looked up on every call while no classifier is set, so no result is
      // cached.
      TextClassificationManager tcm = textView.getContext().getSystemService(TextClassificationManager.class);
      if (tcm != null) {
        return tcm.getTextClassifier();
      } else {
        return TextClassifier.NO_OP;
      }
    } else {
      return result;
    }
  }
}
