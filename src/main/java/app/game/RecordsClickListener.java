/*
 * Click handler that opens MemoRecordsActivity for the difficulty currently selected in the
 * DifficultyActivity it was built with.
 */
package app.game;

import android.content.Intent;
import android.view.View;

final class RecordsClickListener 
  implements View.OnClickListener {
	
	private DifficultyActivity activity;

	RecordsClickListener(DifficultyActivity activity) {
	  
      this.activity = activity;
      
	}

			@Override      
			public final void onClick(View view) {
				
				Intent intent = new Intent();
		    	 	 intent.setClass(activity.getBaseContext(), MemoRecordsActivity.class);		    	 
			         // The selection is sent one higher, so a selection of 0 arrives as DIFICULTAD
			         // 1.
			         intent.putExtra("DIFICULTAD", activity.dificultadSeleccionada + 1);
			         activity.startActivity(intent);
		    	 	 
			}	
			
}
