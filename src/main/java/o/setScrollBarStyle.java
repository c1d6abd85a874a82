package o;

/** The site form (AddSiteFragment) under the name o.SiteActionListener opens it by (Class.forName("o.setScrollBarStyle")). */
public class setScrollBarStyle extends AddSiteFragment {
}
