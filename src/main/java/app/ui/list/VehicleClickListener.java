/*
 * Handles a tap on a vehicle row: selects the row, starts its icon animation, and once the
 * platform's short animation time has passed sends the vehicle's id, common name and name to the
 * adapter's listener.
 */
package app.ui.list;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleDetail;

import java.util.concurrent.TimeUnit;

import app.ui.callback.ClickCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VehicleClickListener implements ClickCallback {

    public final VehicleAdapter adapter;
    public final VehicleAdapter.VehicleViewHolder holder;
    public final VehicleDetail vehicle;

    public VehicleClickListener(VehicleAdapter adapter, VehicleAdapter.VehicleViewHolder holder,
                                VehicleDetail vehicle) {
        this.adapter = adapter;
        this.holder = holder;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View view) {
        // Next, the icon drawable is cast to Animatable, so a drawable that does not animate makes
        // the click throw.
        holder.binding.setSelected(true);
        ((Animatable) holder.binding.icon.getDrawable()).start();
        // deliver the selection once the short animation time has passed
        Observable.timer(adapter.context.getResources().getInteger
                (android.R.integer.config_shortAnimTime), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The timer emits a single tick of 0 and then completes, so this runs once; observeOn
            // puts it on the main thread.
            @Override
            public void onNext(Long tick) {
                Bundle bundle = new Bundle();
                bundle.putString(adapter.context.getString(R.string.vehicle_id), vehicle.getId());
                bundle.putString(adapter.context.getString(R.string.vehicle_type), vehicle.getVehicleCommonName());
                bundle.putString(adapter.context.getString(R.string.selected_vehicle_name), vehicle.getVehicleName());
                // Unlike the POI click, this bundle has no flag entry, only these three vehicle
                // fields.
                adapter.listener.onResult(bundle);
            }

            // Neither onError nor onComplete does any work; the result is delivered only from
            // onNext.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
