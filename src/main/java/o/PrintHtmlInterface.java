package o;

/** Turns a document's text into the text to print (PassThroughFormatter keeps it as it is). */
public interface PrintHtmlInterface {
    java.lang.String read(java.lang.String text);
}
