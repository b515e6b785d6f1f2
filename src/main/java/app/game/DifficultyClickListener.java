package app.game;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the records screen for the difficulty currently chosen in
 * DifficultyActivity.
 */
final class DifficultyClickListener 
  implements View.OnClickListener {
	
	private DifficultyActivity DifictActivity;

	DifficultyClickListener(DifficultyActivity activity) {
	  
      this.DifictActivity = activity;
      
	}

			@Override      
			public final void onClick(View view) {
				
				Intent intent = new Intent();
		    	 	 intent.setClass(DifictActivity.getBaseContext(), MemoRecordsActivity.class);		    	 
			         // The extra is the activity's dificultad plus one, so a dificultad of 0
			         // arrives as 1 in MemoRecordsActivity.
			         intent.putExtra("DIFICULTAD", DifictActivity.dificultadSeleccionada + 1);
			         DifictActivity.startActivity(intent);
		    	 	 
			}	
			
}
