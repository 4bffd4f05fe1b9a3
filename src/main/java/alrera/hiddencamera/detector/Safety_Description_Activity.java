/*
 * An activity that shows one of four safety pages, chosen by the shared value Glob.safetypos (1
 * bedroom, 2 bathroom, 3 changing room, 4 outside). It also offers a dialog for sharing a location
 * result. The back view closes the activity. share_result opens a custom dialog where the user
 * types a location and ticks whether a camera was found. Share then sends plain text through a
 * chooser, with wording that depends on the checkbox. The "not" view dismisses the dialog.
 */
package alrera.hiddencamera.detector;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import alrera.hiddencamera.Glob;
import alrera.hiddencamera.R;

public class Safety_Description_Activity extends AppCompatActivity  implements View.OnClickListener{

    ImageView back;
    TextView safety_name,safety_per,safety_dec;
    LinearLayout share_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety__description_);
        bindview();
    }

    private void bindview() {

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        safety_name = (TextView) findViewById(R.id.safety_name);
        safety_per = (TextView) findViewById(R.id.safety_per);
        safety_dec = (TextView) findViewById(R.id.safety_dec);

        share_result = (LinearLayout) findViewById(R.id.share_result);
        share_result.setOnClickListener(this);

        // safetypos is read only once, when the views are bound. A value outside 1–4 matches no
        // branch, and the layout's default texts stay.
        if (Glob.safetypos == 1){

            safety_name.setText("Bedroom Safety");
            safety_per.setText("POSSIBILITY OF CAM IN BEDROOM IS 15%");
            // The description comes from string resources, while the title and percentage lines
            // are written directly in code.
            safety_dec.setText(getResources().getText(R.string.safety_1));

        }else if (Glob.safetypos == 2){

            safety_name.setText("Bathroom Safety");
            safety_per.setText("POSSIBILITY OF CAM IN BATHROOM IS 12%");
            safety_dec.setText(getResources().getText(R.string.safety_2));
        }
        else if (Glob.safetypos == 3){

            safety_name.setText("ChangingRoom Safety");
            safety_per.setText("POSSIBILITY OF CAM IN CHANGINGROOM IS 15%");
            safety_dec.setText(getResources().getText(R.string.safety_3));
        }
        else if (Glob.safetypos == 4){

            safety_name.setText("Outside Safety");
            safety_per.setText("OUTSIDE YOU MIGHT BE UNDER CCTV");
            safety_dec.setText(getResources().getText(R.string.safety_4));
        }

    }

    @Override
    public void onClick(View view) {

        // Only back and share_result have this listener set, so only their IDs reach this switch.
        switch (view.getId()){

            case R.id.back:

                finish();
                break;

            case R.id.share_result:

                // A new dialog, with new listeners, is built on every tap of share_result.
                final Dialog dialog = new Dialog(Safety_Description_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cust_dialog);
                // The transparent window background stops the default dialog background from
                // showing behind the custom layout.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final EditText ed = dialog.findViewById(R.id.ed);
                final CheckBox chk_box = dialog.findViewById(R.id.chk_box);
                final TextView txt_detail = dialog.findViewById(R.id.txt_detail);
                TextView not = dialog.findViewById(R.id.not);
                TextView share = dialog.findViewById(R.id.share);


                // txt_detail changes only when the checkbox is toggled. Ticking it sets the
                // "found" wording that the checked share branch sends.
                chk_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (compoundButton.isChecked()){

                            txt_detail.setText("Found camera at this location");

                        }
                        else {

                            txt_detail.setText("This place is safe");
                        }

                    }
                });


                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String location = ed.getText().toString();

                        // Non-empty and checked sends "Found camera at this location Hotel lobby"
                        // for the location "Hotel lobby". Non-empty and unchecked sends "Hotel
                        // lobby seems to be safe from hidden camera". An empty location only shows
                        // a toast. A location of only spaces counts as non-empty.
                        if (!location.equals("") && chk_box.isChecked()){

                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, txt_detail.getText().toString() + " " +location);
                            // A chooser appears each time, so the user picks the app. The dialog
                            // stays open after sharing.
                            startActivity(Intent.createChooser(sharingIntent, "Share using"));

                        }else if (!location.equals("") && !chk_box.isChecked()){

                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, location + " seems to be safe from hidden camera");
                            startActivity(Intent.createChooser(sharingIntent, "Share using"));
                        }
                        else if (location.equals("")){

                            Toast.makeText(Safety_Description_Activity.this, "Enter Location To Share", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                not.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Closes the dialog without sharing anything.
                        dialog.dismiss();

                    }
                });


                // Shown only after every listener is attached.
                dialog.show();

                break;

        }

    }
}
