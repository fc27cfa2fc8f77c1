// Stand-in for the CAS mediation SDK (not served): a mediation manager's id and settings.
package com.velvovik.mediation;

import config.ManagerConfig;

public interface b_2 {
    String q();

    ManagerConfig h();
}
