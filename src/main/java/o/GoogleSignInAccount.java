package o;

/** The measurement core's account component that its components hand out (not the Play services sign-in account); no member is called. */
public class GoogleSignInAccount {
}
