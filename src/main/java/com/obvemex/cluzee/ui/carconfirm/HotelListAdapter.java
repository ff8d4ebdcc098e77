/*
 * List adapter that shows each RentalRecord as a hotel row. It inflates hotelrow only when no
 * recycled view is given. It fills five optional text views from the record, loads an icon through
 * the activity, and picks a rating image by exact match on getTotalCost. It also shows a distance
 * computed from the activity's lastLocation. All three helpers used here belong to the owning
 * activity.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

class HotelListAdapter
  extends ArrayAdapter<RentalRecord>
{
  final ExpediaHotelListActivity activity;
  /**
   * This is the same list given to the superclass, read by position in getView.
   */
  private ArrayList<RentalRecord> hotels;

  public HotelListAdapter(ExpediaHotelListActivity paramExpediaHotelListActivity, Context paramContext, int paramInt, ArrayList<RentalRecord> paramArrayList)
  {
    super(paramContext, paramInt, paramArrayList);
    this.activity = paramExpediaHotelListActivity;
    this.hotels = paramArrayList;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    if (localView == null)
      localView = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.hotelrow, null);
    RentalRecord localHotelResult = (RentalRecord)this.hotels.get(paramInt);
    if (localHotelResult != null)
    {
      TextView localTextView1 = (TextView)localView.findViewById(R.id.toptext);
      TextView localTextView2 = (TextView)localView.findViewById(R.id.locationdesc);
      TextView localTextView3 = (TextView)localView.findViewById(R.id.bottomtext);
      TextView localTextView4 = (TextView)localView.findViewById(R.id.citystate);
      TextView localTextView5 = (TextView)localView.findViewById(R.id.price);
      // Each text view is checked for null, so a hotelrow layout without one of them still binds
      // the rest.
      if (localTextView1 != null)
        localTextView1.setText(localHotelResult.getBookingCode());
      if (localTextView2 != null)
        localTextView2.setText(localHotelResult.getPickupDate());
      if (localTextView3 != null)
        localTextView3.setText(localHotelResult.getVehicleType());
      // citystate joins the pickup and return locations with a comma and no space, giving for
      // example A,B.
      if (localTextView4 != null)
        localTextView4.setText(localHotelResult.getPickupLocation() + "," + localHotelResult.getReturnLocation());
      // The discount is cast to int, which truncates it: 89.9 shows as $89.
      if (localTextView5 != null)
        localTextView5.setText("$" + Integer.toString((int)localHotelResult.getDiscount()));
      Context localContext = getContext();
      // The vendor value and the fixed name image.jpg are passed to the activity's loadDrawable,
      // and the result is set on the icon view.
      Drawable localDrawable = this.activity.loadDrawable(localContext, localHotelResult.getVendor(), "image.jpg");
      new ImageView(localContext);
      ((ImageView)localView.findViewById(R.id.icon)).setImageDrawable(localDrawable);
      ImageView localImageView = new ImageView(localContext);
      localImageView = (ImageView)localView.findViewById(R.id.rating);
      // The comparisons use exact double equality, which works for these half steps because each
      // one is exactly representable. Any other value, such as 4.2 or 1.0, sets no image, so a
      // recycled row keeps its previous rating picture.
      if (5.0D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating5));
      if (4.5D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating45));
      if (4.0D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating4));
      if (3.5D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating35));
      if (3.0D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating3));
      if (2.5D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating25));
      if (2.0D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating2));
      if (1.5D == ((RentalRecord)this.hotels.get(paramInt)).getTotalCost())
        localImageView.setImageDrawable(localContext.getResources().getDrawable(R.drawable.icorating15));
      // Unlike the text views, the icon, rating and dist views are used without null checks, so
      // every hotelrow must contain them.
      TextView localTextView6 = (TextView)localView.findViewById(R.id.dist);
      // Distance in miles from the last known location to the hotel.
      double d = this.activity.roundTwoDecimals(this.activity.distanceMiles(this.activity.lastLocation.getLatitude(), this.activity.lastLocation.getLongitude(), ((RentalRecord)this.hotels.get(paramInt)).getTaxAmount(), ((RentalRecord)this.hotels.get(paramInt)).getFeeAmount(), 'M'));
      // The activity's lastLocation must be non-null here. The hotel coordinates are taken from
      // getTaxAmount and getFeeAmount with unit code M, and the result is rounded by
      // roundTwoDecimals before " mi" is appended.
      localTextView6.setText(Double.toString(d) + " mi");
    }
    return localView;
  }
}
