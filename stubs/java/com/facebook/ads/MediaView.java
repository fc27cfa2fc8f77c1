// Stand-in for the Meta Audience Network SDK (not served): the view a native ad's media plays in.
package com.facebook.ads;

public class MediaView {
}
