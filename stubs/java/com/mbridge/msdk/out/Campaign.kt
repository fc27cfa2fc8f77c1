// Stand-in for the Mintegral (mbridge) ads SDK (not served): one campaign of a bid. None is ever served.
package com.mbridge.msdk.out

class Campaign
