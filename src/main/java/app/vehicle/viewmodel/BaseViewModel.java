package app.vehicle.viewmodel;

import h.q.z;

/**
 * Declares no members of its own; it only extends z.
 */
public class BaseViewModel extends z {
}
