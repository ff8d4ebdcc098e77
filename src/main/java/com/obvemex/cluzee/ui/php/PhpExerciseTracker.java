/*
 * Shows a filterable list of exercise names and hands the chosen one on to a calculator screen.
 * onCreate fills exercises in a fixed order, gives the ListView adapter a name list built from it,
 * and registers a click listener and a text watcher that both receive this activity.
 * openCalculator uses a position to read the matching entry from both exercises and the
 * multipliers table, so the two must stay in the same order. The filter field can be filled by
 * typing, by speech recognition started in speak and returned through onActivityResult, or by an
 * exercisename extra given at launch. A refdate extra is passed unchanged to the calculator.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.ContactEntry;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhpExerciseTracker extends Activity{
	
	/**
	 * Set once in onCreate. It receives both the adapter and the item click listener, so it must
	 * not be used before setContentView has run.
	 */
	private ListView listView ;
	String searchText = "" ;
	/**
	 * Each exercise's position in this list is also its index into multipliers. Adding, removing
	 * or reordering an entry here without the same change in multipliers gives the calculator
	 * another exercise's multiplier.
	 */
	List<ContactEntry> exercises = new ArrayList<ContactEntry>();
	/**
	 * Stays "" unless the launch intent carries an exercisename extra, in which case it holds the
	 * trimmed value. A non-blank value becomes a preset search in onCreate.
	 */
	String exerciseName = "" ;
	/**
	 * These keys select the SharedPreferences file and the int entry read in onCreate to choose a
	 * voice for spoken output.
	 */
	final String  prefsName = "voicechoice" ;
	final String prefIndexKey  = "voicechoiceidx" ;
	/**
	 * Defaults to 0 when the launch intent has no extras. openCalculator passes it on untouched
	 * under the same refdate key.
	 */
	long refDate ;
	/**
	 * Checked for null before use in onCreate. When it is null the spoken announcement is skipped
	 * and the preset search still runs.
	 */
	CluzeeService service ;
	/**
	 * Created with a reference to this activity. The same object has to be passed to bindService
	 * and to unbindService, which is why it is kept in a field.
	 */
	private ServiceConnection serviceConnection = new ExerciseTrackerServiceConnection( this  );
	
	
	// One multiplier per exercise, in the same order as the exercise list built in onCreate
	static final String []  multipliers= { "0.0397725"  , "0.0556815"  , "0.079545"   , "0.06761325" , "0.05170425" , 
		"0.031818"   , "0.047727"   , "0.047727"   , "0.0556815"  , "0.03579525" , "0.063636"   , "0.047727"   , "0.0556815"  , 
		"0.03579525" , "0.031818"   , "0.127272"   , "0.047727"   , "0.063636"   , "0.079545"   , "0.095454"  , 
		"0.06761325" , "0.04374975" , "0.0556815"  , "0.08352225" , "0.09943125" , "0.0238635"  , "0.0238635"  , 
		"0.095454"   , "0.047727"   , "0.0715905"  , "0.063636"   , "0.02784075" , "0.095454"   , "0.0238635"  , 
		"0.0556815"  , "0.02784075", "0.095454"    , "0.063636"   , "0.031818"   , "0.04374975" , "0.0381816"  , 
		"0.04374975" , "0.03579525", "0.0238635"   , "0.03579525" , "0.0238635"  , "0.047727"   , "0.0715905"  , 
		"0.063636"   , "0.01988625", "0.063636"    , "0.031818"   , "0.095454"   , "0.063636"   , "0.0556815"  , 
		"0.05965875" , "0.063636"  , "0.0715905"   , "0.063636"   , "0.063636"   , "0.0397725"  , "0.11534025" , 
		"0.05170425" , "0.063636"  , "0.079545"   , "0.031818"   , "0.047727"   , "0.079545"    , "0.0556815"  , 
		"0.079545"   , "0.0238635" , "0.0874995"  , "0.063636"   , "0.095454"   , "0.095454"    , "0.079545"   , 
		"0.063636"   , "0.0556815" , "0.0556815"  , "0.06761325" , "0.095454"   , "0.02784075"  , "0.079545"   , 
		"0.127272"   , "0.143181"  , "0.063636"   , "0.0715905"  , "0.079545"   , "0.0874995"   , "0.09147675" ,
		"0.09943125" , "0.10738575", "0.111363"   , "0.1193175"  , "0.0715905"  , "0.047727"   , "0.063636"   ,
		"0.03579525" , "0.079545"  , "0.1193175"  , "0.0397725"  , "0.04374975" , "0.0556815"  , "0.0715905"  ,				
		"0.0556815"  , "0.1193175" , "0.13124925" , "0.111363"   , "0.0556815"  , "0.063636"   , "0.0715905"  ,
		"0.0397725"  , "0.047727"  , "0.063636"   , "0.0556815"  , "0.0556815"  , "0.079545"   , "0.031818"   , 
		"0.047727"   , "0.0397725" , "0.095454"   , "0.0715905"  , "0.01988625" , "0.01988625", "0.079545"   ,
		"0.0556815"  , "0.0556815" , "0.079545"   , "0.0874995"  , "0.0874995"  , "0.063636"   , 
	    "0.047727"   , "0.047727"  , "0.063636"   , "0.079545"   , "0.031818"   , "0.031818"   , 
	    "0.031818"   , "0.047727"  , "0.0556815"  , "0.063636"   , "0.047727"   , "0.031818"   , "0.079545"   ,
	    "0.063636"   , "0.063636"  , "0.0556815"  , "0.0238635"  , "0.0222726"  , "0.0238635"  ,
	    "0.02624985" , "0.0302271" , "0.047727"   , "0.0397725"  , "0.05011335" , "0.063636"   ,
	    "0.047727"   , "0.031818"  , "0.063636"   , "0.079545"   , "0.0238635"  , "0.047727"   ,
	    "0.0238635"  , "0.047727"   } ;
	
	
	/**
	 * BIND_AUTO_CREATE starts CluzeeService if it is not already running. The connection arrives
	 * later through serviceConnection, not when this call returns.
	 */
	void bindCluzeeService()
	{
		bindService( 
				new Intent( PhpExerciseTracker.this , CluzeeService.class ) ,
				serviceConnection , Activity.BIND_AUTO_CREATE  );
	}
	
	/**
	 * Returns a new list each call, in the same order as exercises, so adapter position n names
	 * exercises.get(n). Because the adapter holds this copy, changes made through the adapter do
	 * not touch exercises.
	 */
	List<String>  exerciseNames()
	{
	   List<String> names = new ArrayList<String>() ;
	   int size = exercises.size() ;
	   for( int z  = 0 ; z < size ; z++ )
	   {
		   names.add ( exercises.get( z ).getName()) ;
	   }
	   return names ;
	}
	
	/**
	 * position indexes both multipliers and exercises, so it must be below the size of each or an
	 * index exception is thrown. For example, position 0 sends the first multiplier string and the
	 * name "aerobics, beginning to intermediate level". The multiplier goes as a String extra, so
	 * the receiving activity must read it with getStringExtra.
	 */
	public void  openCalculator( int position )
	{
		Intent i  = new Intent( PhpExerciseTracker.this , PhpExerciseCalcActivity.class ) ;
		i.putExtra( "multiplier" , multipliers[ position] ) ;
		i.putExtra( "name" , exercises.get( position ).getName()) ;
		i.putExtra( "refdate" ,  refDate ) ;
		startActivity( i ) ;
		// Calling finish after startActivity removes this list from the back stack. Pressing back
		// in the calculator therefore does not return here.
		finish() ;
	}
	
	@Override
	protected void onActivityResult(int requestCode , int resultCode , Intent data)
	{
		// 1234 is the request code used by speak, so only speech recognition results that came
		// back with RESULT_OK reach this branch. Other codes, and cancelled recognition, just go
		// to super.
		if( requestCode == 1234 && resultCode == RESULT_OK )
		{
			ArrayList<String> strs = data.getStringArrayListExtra( RecognizerIntent.EXTRA_RESULTS ) ;
			EditText editText = (EditText) findViewById( R.id.filterText ) ;
			// Only the first recognized string is used. Setting it in the filter field fires the
			// text watcher registered in onCreate, just as typed input would.
			editText.setText( strs.get( 0 )) ;
		}
		
		super.onActivityResult( requestCode, resultCode, data);
	}
	
	/**
	 * The public void method taking a single View matches the signature that a layout onClick
	 * attribute requires. This activity is not finished here, so back from PhpCluzeeActivity
	 * returns to the list.
	 */
	public void   onClick( View view )
	{
		Intent i = 
				new Intent ( PhpExerciseTracker.this , PhpCluzeeActivity.class ) ;
		
		// Sets a slide-from-top entry animation, with the current screen held in place, for the
		// activity launch.
		PhpExerciseTracker.this.overridePendingTransition(R.anim.slide_top_to_bottom,R.anim.hold);
		startActivity( i ) ;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView( R.layout.phpexercisetracker1) ;
	    // getExtras returns null when the intent has no extras. In that case refDate stays 0 and
	    // exerciseName stays "".
	    Bundle bundle = getIntent().getExtras() ;
	    if( bundle != null )
	    {
	    	refDate = bundle.getLong( "refdate") ;
	    	// The extra is read twice: once to check for null and once to trim, so a missing extra
	    	// never reaches trim().
	    	if( bundle.getString( "exercisename") != null )
	    		exerciseName = bundle.getString( "exercisename").trim() ;
	    }
	    
	    // Fetched before the list is filled, but the adapter is attached only after every entry
	    // has been added. exerciseNames() therefore sees the complete list.
	    listView = (ListView) findViewById(R.id.ListView01);
	    // Only the name argument is filled. The two empty strings leave the other ContactEntry
	    // fields blank, since only getName is read in this activity.
	    exercises.add(new ContactEntry("aerobics, beginning to intermediate level", "", ""));
	
	    exercises.add(new ContactEntry("aerobics, high impact", "", ""));
		exercises.add(new ContactEntry("aerobics, step, with 10 \u2013 12 inch step", "", ""));
		exercises.add(new ContactEntry("aerobics, step, with 6 \u2013 8 inch step", "", ""));
		exercises.add(new ContactEntry("aerobics, vigorous, advanced", "", ""));
		exercises.add(new ContactEntry("aerobics, water aerobics, water calisthenics", "", ""));
		exercises.add(new ContactEntry("aerobics,slimnastics, jazzercise", "", ""));
		exercises.add(new ContactEntry("aerobics,teaching class", "", ""));
		exercises.add(new ContactEntry("badminton, competitive", "", ""));
		exercises.add(new ContactEntry("badminton, social singles and doubles, general", "", ""));
		exercises.add(new ContactEntry("basketball, game", "", ""));
		exercises.add(new ContactEntry("basketball, non-game, general", "", ""));
		exercises.add(new ContactEntry("basketball, officiating", "", ""));
		exercises.add(new ContactEntry("basketball, shooting baskets", "", ""));
		exercises.add(new ContactEntry("bicycling, <10 mph, leisure, to work or for pleasure", "", ""));
		exercises.add(new ContactEntry("bicycling, >20 mph, racing, not drafting", "", ""));
		exercises.add(new ContactEntry("bicycling, 10-11.9 mph, leisure, slow, light effort", "", ""));
		exercises.add(new ContactEntry("bicycling, 12-13.9 mph, leisure, moderate effort", "", ""));
		exercises.add(new ContactEntry("bicycling, 14-15.9 mph, racing or leisure, fast, vigorous effor", "", ""));
		exercises.add(new ContactEntry("bicycling, 16-19 mph, racing/not drafting or >19 mph drafting, very fast, racing genera", "", ""));
		exercises.add(new ContactEntry("bicycling, BMX or mountain", "", ""));
		exercises.add(new ContactEntry("bicycling, stationary, 100 watts, light effort", "", ""));
		exercises.add(new ContactEntry("bicycling, stationary, 150 watts, moderate effort", "", ""));
		exercises.add(new ContactEntry("bicycling, stationary, 200 watts, vigorous effort", "", ""));
		exercises.add(new ContactEntry("bicycling, stationary, 250 watts, very vigorous effort", "", ""));
		exercises.add(new ContactEntry("bicycling, stationary, 50 watts, very light effort", "", ""));
		exercises.add(new ContactEntry("bowling", "", ""));
		exercises.add(new ContactEntry("boxing in ring, general", "", ""));
		exercises.add(new ContactEntry("boxing, punching bag", "", ""));
		exercises.add(new ContactEntry("boxing, sparring", "", ""));
		exercises.add(new ContactEntry("calisthenics ,(e.g. pushups, situps, pullups, jumping jacks), heavy, vigorous effort", "", ""));
	
		exercises.add(new ContactEntry("calisthenics ,home exercise, light or moderate effort, general (example: back exercises), going up & down from floor", "", ""));
		exercises.add(new ContactEntry("canoeing, rowing, >6 mph, vigorous effort", "", ""));
		exercises.add(new ContactEntry("canoeing, rowing, 2.0-3.9 mph, light effort", "", ""));
		exercises.add(new ContactEntry("canoeing, rowing, 4.0-5.9 mph, moderate effort", "", ""));
		exercises.add(new ContactEntry("canoeing, rowing, for pleasure, general", "", ""));
		exercises.add(new ContactEntry("canoeing, rowing, in competition, or crew or sculling", "", ""));
		exercises.add(new ContactEntry("circuit training, including some aerobic movement with minimal rest, general", "", ""));
		exercises.add(new ContactEntry("coaching, football, soccer, basketball, baseball, swimming, etc.", "", ""));
		exercises.add(new ContactEntry("dancing, Anishinaabe Jingle Dancing or other traditional American Indian dancing", "", ""));
		exercises.add(new ContactEntry("dancing, ballet or modern, twist, jazz, tap, jitterbug", "", ""));
		exercises.add(new ContactEntry("dancing, ballroom dancing fast", "", ""));
		exercises.add(new ContactEntry("dancing, ballroom, fast (disco, folk, square), line dancing, Irish step dancing, polka, contra, country", "", ""));
		exercises.add(new ContactEntry("dancing, ballroom, slow (e.g. waltz, foxtrot, slow dancing), samba, tango, 19th C, mambo, chacha", "", ""));
		exercises.add(new ContactEntry("dancing, general,Greek, Middle Eastern, hula, flamenco, belly, and swing dancing", "", ""));
		exercises.add(new ContactEntry("diving, springboard or platform", "", ""));
		exercises.add(new ContactEntry("fencing", "", ""));
		exercises.add(new ContactEntry("football, competitive", "", ""));
		exercises.add(new ContactEntry("football, touch, flag, general (Taylor Code 510", "", ""));
	
		exercises.add(new ContactEntry("fplaying catch, ootball or baseball", "", ""));
		exercises.add(new ContactEntry("frisbee, ultimate", "", ""));
		exercises.add(new ContactEntry("gymnastics, general", "", ""));
		exercises.add(new ContactEntry("handball, general", "", ""));
		exercises.add(new ContactEntry("handball, team", "", ""));
		exercises.add(new ContactEntry("hiking, climbing hills with 0 to 9 pound load", "", ""));
		exercises.add(new ContactEntry("hiking, climbing hills with 10 to 20 pound load", "", ""));
		exercises.add(new ContactEntry("hiking, climbing hills with 21 to 42 pound load", "", ""));
		exercises.add(new ContactEntry("hiking, climbing hills with 42+ pound load", "", ""));
		exercises.add(new ContactEntry("hockey, field", "", ""));
		exercises.add(new ContactEntry("hockey, ice", "", ""));
		exercises.add(new ContactEntry("kayaking", "", ""));
		exercises.add(new ContactEntry("kettlebell, metabolic conditioning, high intensity, minimal rest \u2013 10-15 sec rests (35lbs for women, 50-70 for men)", "", ""));
		exercises.add(new ContactEntry("kettlebell, moderate effort 30-60 second rests (35lb kb for women, 50-70 Kb for men)", "", ""));
		exercises.add(new ContactEntry("lacrosse", "", ""));
		exercises.add(new ContactEntry("martial arts, judo, jujitsu, karate, kick boxing, tae kwan do \u2013 hard training/ sparring", "", ""));
		exercises.add(new ContactEntry("motor-cross", "", ""));
		exercises.add(new ContactEntry("paddleball, casual, general", "", ""));
		exercises.add(new ContactEntry("paddleball, competitive", "", ""));
		exercises.add(new ContactEntry("racquetball, casual, general", "", ""));
		exercises.add(new ContactEntry("racquetball, competitive", "", ""));
		exercises.add(new ContactEntry("risbee playing, general", "", ""));
		exercises.add(new ContactEntry("rock climbing, ascending rock", "", ""));
		exercises.add(new ContactEntry("rock climbing, rappelling", "", ""));
		exercises.add(new ContactEntry("roller blading, in-line skating", "", ""));
		exercises.add(new ContactEntry("rope jumping, fast", "", ""));
		exercises.add(new ContactEntry("rope jumping, moderate, general", "", ""));
		exercises.add(new ContactEntry("rope jumping, slow", "", ""));
		exercises.add(new ContactEntry("rowing, stationary ergometer, general", "", ""));
		exercises.add(new ContactEntry("rowing, stationary, 100 watts, moderate effort", "", ""));
		exercises.add(new ContactEntry("rowing, stationary, 150 watts, vigorous effort", "", ""));
		exercises.add(new ContactEntry("rowing, stationary, 200 watts, very vigorous effort", "", ""));
		exercises.add(new ContactEntry("rowing, stationary, 50 watts, light effort", "", ""));
		exercises.add(new ContactEntry("rugby", "", ""));
		exercises.add(new ContactEntry("running, 10 mph (6 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 10.9 mph (5.5 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 5 mph (12 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 5.2 mph (11.5 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 6 mph (10 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 6.7 mph (9 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 7 mph (8.5 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 7.5 mph (8 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 8 mph (7.5 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 8.6 mph (7 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, 9 mph (6.5 min/mile)", "", ""));
		exercises.add(new ContactEntry("running, cross country", "", ""));
		exercises.add(new ContactEntry("running, jog/walk combination (jogging component of less than 10 minutes)", "", ""));
		exercises.add(new ContactEntry("running, jogging in place, high knees", "", ""));
		exercises.add(new ContactEntry("running, jogging on a mini-tramp", "", ""));
		exercises.add(new ContactEntry("running, on a track, team practice", "", ""));
		exercises.add(new ContactEntry("running, stairs, up", "", ""));
		exercises.add(new ContactEntry("skateboarding", "", ""));
		exercises.add(new ContactEntry("skating, ice, 9 mph or less", "", ""));
		exercises.add(new ContactEntry("skating, ice, general", "", ""));
		exercises.add(new ContactEntry("skating, ice, rapidly, more than 9 mph", "", ""));
		exercises.add(new ContactEntry("skating, roller", "", ""));
		exercises.add(new ContactEntry("skating, speed, competitive", "", ""));
		exercises.add(new ContactEntry("skiing cross country, hard snow, uphill, maximum, snow mountaineering", "", ""));
		exercises.add(new ContactEntry("skiing, cross country, >8.0 mph, racing", "", ""));
		exercises.add(new ContactEntry("skiing, cross country, 2.5 mph, slow or light effort, ski walking", "", ""));
		exercises.add(new ContactEntry("skiing, cross country, 4.0-4.9 mph, moderate speed and effort, general", "", ""));
		exercises.add(new ContactEntry("skiing, cross country, 5.0-7.9 mph, brisk speed, vigorous effort", "", ""));
		exercises.add(new ContactEntry("skiing, downhill, light effort", "", ""));
		exercises.add(new ContactEntry("skiing, downhill, moderate effort, general", "", ""));
		exercises.add(new ContactEntry("skiing, downhill, vigorous effort, racing", "", ""));
		exercises.add(new ContactEntry("skiing, general", "", ""));
		exercises.add(new ContactEntry("soccer, casual, general (Taylor Code 540)", "", ""));
		exercises.add(new ContactEntry("soccer, competitive", "", ""));
		exercises.add(new ContactEntry("softball, officiating", "", ""));
		exercises.add(new ContactEntry("softball, pitching", "", ""));
		exercises.add(new ContactEntry("softball/baseball, fast or slow pitch, general", "", ""));
		exercises.add(new ContactEntry("squash", "", ""));
		exercises.add(new ContactEntry("stair-treadmill, ergometer, general", "", ""));
		exercises.add(new ContactEntry("stretching, hatha yoga", "", ""));
		exercises.add(new ContactEntry("stretching, mild", "", ""));
		exercises.add(new ContactEntry("swimming laps, freestyle, fast, vigorous effort", "", ""));
		exercises.add(new ContactEntry("swimming laps, freestyle, slow, moderate or light effort", "", ""));
		exercises.add(new ContactEntry("swimming, backstroke, general", "", ""));
		exercises.add(new ContactEntry("swimming, breaststroke, general", "", ""));
		exercises.add(new ContactEntry("swimming, butterfly, general", "", ""));
		exercises.add(new ContactEntry("swimming, crawl, fast (75 yards/minute), vigorous effort", "", ""));
		exercises.add(new ContactEntry("swimming, crawl, slow (50 yards/minute), moderate or light effort", "", ""));
		exercises.add(new ContactEntry("swimming, lake, ocean, river", "", ""));
		exercises.add(new ContactEntry("swimming, leisurely, not lap swimming, general", "", ""));
		exercises.add(new ContactEntry("swimming, sidestroke, general", "", ""));
		exercises.add(new ContactEntry("swimming, treading water, fast vigorous effort", "", ""));
		exercises.add(new ContactEntry("swimming, treading water, moderate effort, general", "", ""));
		exercises.add(new ContactEntry("table tennis, ping pong", "", ""));
		exercises.add(new ContactEntry("tai chi", "", ""));
		exercises.add(new ContactEntry("tennis, doubles", "", ""));
		exercises.add(new ContactEntry("tennis, general", "", ""));
		exercises.add(new ContactEntry("tennis, singles", "", ""));
		exercises.add(new ContactEntry("track and field, high jump, long jump, triple jump, javelin, pole vault", "", ""));
		exercises.add(new ContactEntry("track and field, shot, discus, hammer throw", "", ""));
		exercises.add(new ContactEntry("track and field, steeplechase, hurdles", "", ""));
		exercises.add(new ContactEntry("volleyball, beach", "", ""));
		exercises.add(new ContactEntry("volleyball, competitive, in gymnasium", "", ""));
		exercises.add(new ContactEntry("volleyball, general", "", ""));
		exercises.add(new ContactEntry("volleyball, non-competitive, 6 - 9 member team, general", "", ""));
		exercises.add(new ContactEntry("walking 2.5 mph, downhill", "", ""));
		exercises.add(new ContactEntry("walking 2.5 mph, firm surface", "", ""));
		exercises.add(new ContactEntry("walking, 3.0 mph, level, moderate pace, firm surface", "", ""));
		exercises.add(new ContactEntry("walking, 3.5 mph, level, brisk, firm surface, walking for exercise", "", ""));
		exercises.add(new ContactEntry("walking, 3.5 mph, uphill", "", ""));
		exercises.add(new ContactEntry("walking, 4.0 mph, level, firm surface, very brisk pace", "", ""));
		exercises.add(new ContactEntry("walking, 4.5 mph, level, firm surface, very, very brisk", "", ""));
		exercises.add(new ContactEntry("walking, 5.0 mph", "", ""));
		exercises.add(new ContactEntry("walking/hiking, cross country", "", ""));
		exercises.add(new ContactEntry("water aerobics, water calisthenics", "", ""));
		exercises.add(new ContactEntry("water jogging", "", ""));
		exercises.add(new ContactEntry("water polo", "", ""));
		exercises.add(new ContactEntry("water volleyball", "", ""));
		exercises.add(new ContactEntry("weight lifting, free weight, nautilus or universal-type, power lifting or body building, vigorous effort", "", ""));
		exercises.add(new ContactEntry("weight lifting, free, nautilus or universal-type, light or moderate effort, light workout, general", "", ""));
		exercises.add(new ContactEntry("wrestling, one match = 5 minutes", "", ""));
		
		// The listener gets the activity itself. Whatever it does with a clicked row can reach
		// openCalculator and the exercises list from there.
		listView.setOnItemClickListener( 
				new ExerciseTrackerItemClickListener( PhpExerciseTracker.this ) ) ;
				
		// R.id.tvContact is the TextView inside each phone_row_php row that shows one name. The
		// adapter uses a fresh copy from exerciseNames().
		ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.phone_row_php, R.id.tvContact , exerciseNames() );
	    listView.setAdapter( adapter);
			    
	    EditText  textFilter = (EditText)findViewById( R.id.filterText ) ;
	    // The watcher is attached after the adapter is set, so it can act on the list that is
	    // already shown. It is also in place before the preset text is written below, so that text
	    // is filtered like typed input.
	    textFilter.addTextChangedListener( new ExerciseFilterWatcher( PhpExerciseTracker.this , adapter ) ) ;
	    // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
	    SharedPreferences  pref = getSharedPreferences( prefsName , 0 ) ;
	    String voicename = "default" ;
	    
	    // With no stored index, voicename stays "default". A stored 0 gives the same result.
	    if( pref.contains( prefIndexKey ))
	    {
	    	int index = pref.getInt( prefIndexKey , 0 ) ;
	    	
	    	// Stored index to voice name: 1 gives usenglishfemale, 2 usenglishmale, 3
	    	// ukenglishfemale. Any other value, including 4, negatives or larger numbers, falls
	    	// through to ukenglishmale.
	    	if( index == 0 )
	    		voicename = "default";
	    	else if( index == 1 )
	    		voicename = "usenglishfemale" ;
	    	else if( index == 2 )
	    		voicename = "usenglishmale" ;
	    	else if( index == 3 )
	    		voicename = "ukenglishfemale" ;
	    	else
	    		voicename = "ukenglishmale" ;
	    }
	    
	    // exerciseName starts as "" and is only replaced by a trimmed non-null string, so the null
	    // check always passes here. The StringUtils checks decide whether a preset search runs.
	    if( exerciseName != null && 
	    	StringUtils.isNotEmpty( exerciseName ) && 
	    	StringUtils.isNotBlank( exerciseName ))
	    {
	    	// Looked up again by id because textFilter is not in scope for this block. It is the
	    	// same filterText view.
	    	EditText  editText = (EditText)findViewById( R.id.filterText ) ;
	    	if( service != null )
	    	    service.speakWithVoice( "Searching for " + exerciseName , voicename ) ;
	    	
	    	// Setting the text runs ExerciseFilterWatcher, so the list opens already narrowed to
	    	// the preset name.
	    	editText.setText( exerciseName ) ;
	    	// Moves the cursor to the end of the preset text, so further typing or deleting
	    	// continues from the end instead of from the start.
	    	editText.setSelection( editText.getText().length());
	    }
	}
	
	
	@Override
	public void onDestroy()
	{
	    super.onDestroy();
	    // Releases the binding made through the serviceConnection object. super.onDestroy runs
	    // first and the unbind follows.
	    unbindService( serviceConnection );
	}

	
	@Override
	protected void onStart()
	{
	    super.onStart();
	    // A new task object is created on every start, so it runs again each time the activity
	    // becomes visible, for example after returning from PhpCluzeeActivity. It is given an
	    // empty String array as arguments.
	    new ExerciseTrackerTask( this ).execute(new String[0]);
	}
	
	/**
	 * Asks the platform speech recognizer for free-form input, showing the given prompt. The
	 * result comes back to onActivityResult under request code 1234, and both places must use the
	 * same number.
	 */
	public void   speak( View v )
	{
		Intent intent = new Intent( RecognizerIntent.ACTION_RECOGNIZE_SPEECH ) ;
		intent.putExtra( RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra( RecognizerIntent.EXTRA_PROMPT , "Cluzee is listening.." );
		startActivityForResult( intent , 1234 ) ;
	}
		
}
