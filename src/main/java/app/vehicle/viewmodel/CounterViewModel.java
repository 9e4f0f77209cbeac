package app.vehicle.viewmodel;

import h.k.j_2;
import h.q.z;

public class CounterViewModel extends z {

    /**
     * Holds a single counter whose initial value is zero.
     */
    public j_2<Integer> counter = new j_2<>(0);

}
