package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.location.LocationListener;
import android.speech.tts.TextToSpeech;
import java.util.HashMap;

/**
 * Base activity that also receives location updates and text-to-speech init callbacks. The
 * handlers for both are declared on the interfaces and must be supplied by this class or its
 * subclasses.
 */
public class CluzeeBaseActivity extends Activity implements LocationListener, TextToSpeech.OnInitListener {

    /**
     * Maps a spoken or displayed title (String) to a full click-through link (String). It is a raw
     * HashMap, so both keys and values are plain Objects to the compiler, and callers must cast
     * what get() returns. prepareMovieIndex() only writes to this field and never assigns it, so
     * it must already hold a map when that method runs. If it is still null, the first put throws
     * a NullPointerException.
     */
    HashMap movieIndex;
    public void prepareMovieIndex(){

        // Click-through prefix; the encoded movie page URL is appended to it
        String linkPrefix = "http://www.qksrv.net/click-5073789-10576760?url=";

        // Each entry is linkPrefix followed by a percent-encoded target page URL. The target is
        // the value of the prefix's url query parameter, so it must stay fully encoded. A raw "&"
        // or "?" in it would end or split that parameter, which is why "%26" and "%3f" appear
        // inside it.
        movieIndex.put("Ant-Man and the Wasp" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fantmanandthewasp_203801%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This key is put again at line 53 with the same link, so the second put leaves the stored
        // value unchanged.
        movieIndex.put("The First Purge" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthefirstpurge_209178%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("No Postage Necessary" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fnopostagenecessary_211838%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Sorry to Bother You" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsorrytobotheryou_210036%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // "Under the Tree" is put again at line 51 with an identical value. Removing either line
        // alone does not change the map.
        movieIndex.put("Under the Tree" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funderthetree_205627%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Whitney" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwhitney_211531%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This encoded path keeps a literal ":" where later entries use "%3a". Both strings are
        // stored exactly as written, with no normalization.
        movieIndex.put("Jumanji: Welcome to the Jungle" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjumanji:welcometothejungle_185722%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Insidious: The Last Key" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finsidious:thelastkey_204981%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Star Wars: The Last Jedi" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fstarwars:thelastjedi2017_189929%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Greatest Showman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthegreatestshowman_192076%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Pitch Perfect 3" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpitchperfect3_188389%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ferdinand" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fferdinand_192074%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Molly's Game" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmollysgame_203786%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Darkest Hour" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdarkesthour_203826%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Keys need not match the page slug. Here the short title "Coco" points at a slug that
        // carries an extra year suffix.
        movieIndex.put("Coco" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcoco2017_185799%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This link is only temporary. Line 268 puts "Hotel Transylvania" again with a different
        // link, and that later put is what the map finally holds for this key.
        movieIndex.put("Hotel Transylvania" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhoteltransylvania3:summervacation_207632%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Lines 33 and 34 are alias keys with the same link as line 32. Unlike line 32, they are
        // not overwritten later in this method.
        movieIndex.put("Hotel Transylvania 3" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhoteltransylvania3:summervacation_207632%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Hotel Transylvania 3 Summer Vacation" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhoteltransylvania3:summervacation_207632%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Skyscraper" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fskyscraper2018_208910%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Equalizer 2" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheequalizer2_185729%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Mamma Mia Here We Go Again" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmammamiaherewegoagain_208385%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Unfriended: Dark Web" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funfriended:darkweb_212478%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Teen Titans Go! To the Movies" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fteentitansgotothemovies_208672%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Christopher Robin" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fchristopherrobin_209947%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Searching" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsearching2018_210402%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // From here the slugs in this block use hyphens instead of the underscore-joined form used
        // above. The two styles are stored as given.
        movieIndex.put("Pandas" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpandas-208828%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");

        // A blank line separates groups only. The map does not record grouping or insertion order,
        // because HashMap iteration order is unspecified.
        movieIndex.put("Incredibles 2" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fincredibles-2-185805%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jurassic World Fallen Kingdom" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjurassic-world-fallen-kingdom-203382%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ready Player One" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fready-player-one-204139%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Fifty Shades Freed" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ffifty-shades-freed-183503%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Shape of Water" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthe-shape-of-water-2017-203619%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Black Panther" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fblack-panther-202991%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Forever My Girl" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fforever-my-girl-202935%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This repeats line 21 with the same value, so the key count does not grow.
        movieIndex.put("Under the Tree" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funderthetree_205627%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ocean's 8" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2foceans8_208432%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This repeats line 18 with the same value.
        movieIndex.put("The First Purge" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthefirstpurge_209178%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Hitman's Bodyguard" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthehitmansbodyguard_199150%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Lines 54 and 55 are two spellings of one title with an identical link. Each must be
        // spoken or typed exactly to match.
        movieIndex.put("Hitman's Bodyguard" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthehitmansbodyguard_199150%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Annabelle Creation" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fannabelle:creation_195846%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // The short alias maps to the same page as the full title on line 56. A lookup for
        // "Annabelle" never reaches any other title.
        movieIndex.put("Annabelle" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fannabelle:creation_195846%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Leap" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fleap_196649%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Wind River" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwindriver_201178%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Logan Lucky" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2floganlucky_202718%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dunkirk" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdunkirk2017_197616%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Spider-Man Homecoming" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fspiderman:homecoming_198538%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // "Spider Man" (space, no hyphen) is an alias for the line 62 entry. The hyphenated short
        // form is not a key.
        movieIndex.put("Spider Man" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fspiderman:homecoming_198538%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Birth of the Dragon" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbirthofthedragon_203701%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Emoji Movie" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheemojimovie_198759%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Girls Trip" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgirlstrip_199441%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Close Encounters of the Third Kind 40th Anniversary" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcloseencountersofthethirdkind40thanniversary_204583%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Marvel's Inhumans" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmarvelsinhumans_203514%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Lines 68 and 69 are a full and a shortened title for one page.
        movieIndex.put("Inhumans" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmarvelsinhumans_203514%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Tulip Fever" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftulipfever_192365%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Viceroy's House" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fviceroyshouse_204441%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("A Boy Called Po" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2faboycalledpo_204117%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Hazlo Como Hombre" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhazlocomohombre_204166%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // The encoded path contains literal dots, which pass through the outer query string
        // without encoding.
        movieIndex.put("I Do Until I Don't" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fido...untilidont_203495%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jackals" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjackals_203519%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Layover" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelayover2017_204666%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Polina danser sa vie" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpolinadansersavie_199878%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Temple" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftemple_204165%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Unlocked" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funlocked_199832%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Valley of Bones" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fvalleyofbones_204590%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Vault" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthevault_204168%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Megan Leavey" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmeganleavey_200746%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Mummy" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthemummy2017_197714%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Beatriz at Dinner" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbeatrizatdinner_201522%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Hero" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthehero2017_199932%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Miles" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmiles_196163%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("My Cousin Rachel" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmycousinrachel_193120%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("It Comes at Night" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fitcomesatnight_199695%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Wonder Woman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwonderwoman_191725%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Only the shortened title is a key here. The longer title is not registered, so an exact
        // lookup of it returns null.
        movieIndex.put("Pirates of the Caribbean" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpiratesofthecaribbean%3adeadmentellnotales_161866%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Baywatch" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbaywatch_190788%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Captain Underpants" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcaptainunderpants%3athefirstepicmovie_192071%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This value is temporary. Line 371 puts "Guardians of the Galaxy" again, and that later
        // link is the one kept.
        movieIndex.put("Guardians of the Galaxy" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fguardiansofthegalaxyvol%2e2_190573%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Alien" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2falien%3acovenant_188982%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Lines 94 and 95 share one link. The single-word alias means any exact lookup of "Alien"
        // resolves to this page.
        movieIndex.put("Alien Covenant" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2falien%3acovenant_188982%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Everything Everything" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2feverythingeverything_199928%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Diary of a Wimpy Kid The Long Haul" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdiaryofawimpykid%3athelonghaul_197668%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This shorter alias shares the page of line 97.
        movieIndex.put("Diary of a Wimpy Kid" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdiaryofawimpykid%3athelonghaul_197668%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Snatched" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsnatched2017_198712%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("King Arthur Legend of the Sword" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkingarthur%3alegendofthesword_187793%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This shorter alias shares the page of line 100.
        movieIndex.put("King Arthur" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkingarthur%3alegendofthesword_187793%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Boss Baby" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthebossbaby_192069%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("3 Idiotas" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2f3idiotas_202120%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Fate of the Furious" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthefateofthefurious_183504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Beauty and the Beast" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbeautyandthebeast2017_193099%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Churchill" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fchurchill_200971%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Lovers" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelovers2017_199147%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Going in Style" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgoinginstyle2017_198713%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Smurfs The Lost Village" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsmurfs%3athelostvillage_159277%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // "Smurfs" is an alias of line 109. The separate key "The Smurfs 3" at line 387 holds a
        // different link.
        movieIndex.put("Smurfs" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsmurfs%3athelostvillage_159277%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Gifted" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgifted_193117%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("How to Be a Latin Lover" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhowtobealatinlover_198788%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Norman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fnorman2017_198704%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Kong Skull Island" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkong%3askullisland_194236%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // "Kong" is an alias of line 114.
        movieIndex.put("Kong" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkong%3askullisland_194236%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Wedding Plan" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheweddingplan_199806%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Lowriders" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2flowriders_199341%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");

        // Another blank-line group boundary, with no effect on lookup.
        movieIndex.put("The Lego Batman Movie" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelegobatmanmovie_191368%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Godfather" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthegodfather1972presentedbytcm_198116%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Power Rangers" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpowerrangers_193770%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Get Out" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgetout_196665%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("A Quiet Passion" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2faquietpassion_195404%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Zookeeper's Wife" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthezookeeperswife_188135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Case for Christ" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthecaseforchrist2017_199083%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Logan" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2flogan2017_196901%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Circle" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthecircle2017_198384%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Wakefield" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwakefield_201725%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dean" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdean_199927%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("In Our Hands Battle for Jerusalem" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finourhands%3abattleforjerusalem_201504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Lines 130 to 132 register the full title and each half as keys, so any of the three
        // exact strings finds the page.
        movieIndex.put("Battle for Jerusalem" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finourhands%3abattleforjerusalem_201504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("In Our Hands" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finourhands%3abattleforjerusalem_201504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Love Kennedy" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2flovekennedy_202604%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Rarandoi Veduka Chudham" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2frarandoivedukachudham_202561%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Their Finest" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheirfinest_199418%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Sachin A Billion Dreams" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsachinabilliondreams_202345%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Lost City of Z" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelostcityofz_198818%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Baahubali 2" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbaahubali2_200706%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Colossal" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcolossal_196198%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Past Life" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpastlife_199072%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Born in China" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fborninchina_185550%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dream Big Engineering Our World" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdreambig%3aengineeringourworld_199952%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Lines 142 to 144 follow the same pattern: the full title plus each part before and after
        // the dropped colon.
        movieIndex.put("Dream Big" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdreambig%3aengineeringourworld_199952%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Engineering Our World" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdreambig%3aengineeringourworld_199952%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Shack" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheshack_198127%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jeremiah Tower The Last Magnificent" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjeremiahtower%3athelastmagnificent_198135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Lines 146 to 148 follow the same pattern: the full title and both halves.
        movieIndex.put("Jeremiah Tower" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjeremiahtower%3athelastmagnificent_198135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Last Magnificent" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjeremiahtower%3athelastmagnificent_198135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Didi's Dreams" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdidisdreams_202673%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dear Other Self" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdearotherself_202500%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Women's Balcony" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthewomensbalcony_197648%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This differs from "Batman vs. Superman" at line 369 only by the period, so the two are
        // distinct keys with distinct links.
        movieIndex.put("Batman vs Superman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbatmanvsuperman%3adawnofjustice_169807%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This subtitle-only alias shares the link of line 152.
        movieIndex.put("Dawn of Justice" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbatmanvsuperman%3adawnofjustice_169807%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // The key has no number, while the slug it points to does. "My Big Fat Greek Wedding 2" is
        // a separate key at line 188 with a different prefix.
        movieIndex.put("My Big Fat Greek Wedding" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmybigfatgreekwedding2_184386%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("April and the Extraordinary World" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2faprilandtheextraordinaryworld_186892%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Born to Be Blue" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fborntobeblue_187142%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("I Saw the Light" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fisawthelight_186595%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Mia Madre" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmiamadre_187074%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Rocky Handsome" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2frockyhandsome_191023%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("They're Watching" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheyrewatching_190841%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Valley of Love" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fvalleyoflove_188806%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // From here some entries spell out the whole link instead of using linkPrefix. Their
        // click-through path and trailing query values differ from linkPrefix's, so those lines
        // cannot be shortened to linkPrefix plus the target without changing the stored string.
        // This value is also temporary: line 227 puts "Zootopia" again with a different full link,
        // and that one is kept.
        movieIndex.put("Zootopia" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fzootopia_183935%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // Lines 163 and 164 are a numeric and a spelled-out form of the same title. This pattern
        // helps when the speech recognizer returns words instead of digits.
        movieIndex.put("10 Cloverfield Lane" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2f10cloverfieldlane_189857%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Ten Cloverfield Lane" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2f10cloverfieldlane_189857%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // This value is temporary. Line 214 puts "Deadpool" again using linkPrefix, and that later
        // link is kept.
        movieIndex.put("Deadpool" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fdeadpool_136083%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // This value is temporary. Line 228 puts "London Has Fallen" again, and that later value
        // is kept.
        movieIndex.put("London Has Fallen" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2flondonhasfallen_183848%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // This value is temporary. Line 229 puts "Whiskey Tango Foxtrot" again, and that later
        // value is kept.
        movieIndex.put("Whiskey Tango Foxtrot" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fwhiskeytangofoxtrot_189461%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Perfect Match" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftheperfectmatch_189919%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Young Messiah" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftheyoungmessiah_186329%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // "Grimsby" at line 360 points at the same numeric page id through a different slug and
        // prefix, but it is a separate key.
        movieIndex.put("The Brothers Grimsby" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fthebrothersgrimsby_171262%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // This value is temporary. Line 226 puts "Gods of Egypt" again, and that later value is
        // kept.
        movieIndex.put("Gods of Egypt" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fgodsofegypt_188448%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // This value is temporary. Line 222 puts "Risen" again, and that later value is kept.
        movieIndex.put("Risen" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2frisen_183664%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // Lines 173 to 175 share one link. "Divergent" on line 174 is itself replaced later by
        // line 376, which points at a different page.
        movieIndex.put("The Divergent Series" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthedivergentseries%3aallegiant_186606%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This value is temporary. Line 376 puts "Divergent" again, and that later link is what
        // the map keeps.
        movieIndex.put("Divergent" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthedivergentseries%3aallegiant_186606%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Allegiant" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthedivergentseries%3aallegiant_186606%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Miracles from Heaven" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmiraclesfromheaven_188397%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Bronze" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthebronze_181205%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Brainwashing of My Dad" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthebrainwashingofmydad_188813%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Kapoor and Sons" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkapoorandsons_190340%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Krisha" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkrisha_187427%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ktown Cowboys" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fktowncowboys_191039%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // The "&" in the title appears in the slug as "26". It is the encoded ampersand with its
        // "%" dropped, so it reads as part of the path and not as a query separator.
        movieIndex.put("Marguerite & Julien" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmarguerite26julien_189922%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Midnight Special" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmidnightspecial_184020%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("My Golden Days" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmygoldendays_187905%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Preppie Connection" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthepreppieconnection_190565%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Program" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheprogram_186875%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Too Late" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftoolate_186259%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This uses a third, fully spelled-out link with its own click-through path and query
        // values. It is independent of the numberless key at line 154.
        movieIndex.put("My Big Fat Greek Wedding 2" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fmybigfatgreekwedding2_184386%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Amityville The Awakening" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2famityville%3atheawakening_185139%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Amityville" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2famityville%3atheawakening_185139%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // Lines 189 to 191 register the full title and both halves for one page.
        movieIndex.put("The Awakening" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2famityville%3atheawakening_185139%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Collide" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fcollide_184016%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // This value is temporary. Line 317 puts "God's Not Dead" again with a different page, and
        // that later one is kept.
        movieIndex.put("God's Not Dead" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fgodsnotdead2_188727%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Before I Wake" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbeforeiwake_180668%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("The Boss" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2ftheboss_188400%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Hardcore Henry" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fhardcorehenry_190969%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Barbershop The Next Cut" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbarbershop%3athenextcut_188449%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Barbershop" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbarbershop%3athenextcut_188449%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // The key ends with a space. A lookup only matches if the caller's string keeps that
        // trailing space, so a trimmed "The Next Cut" returns null.
        movieIndex.put("The Next Cut " , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbarbershop%3athenextcut_188449%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("The Jungle Book" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fthejunglebook_182745%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // This alias without "The" shares the line 200 page.
        movieIndex.put("Jungle Book" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fthejunglebook_182745%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // "Kung Fu Panda" and "Kung Fu Panda 3" (line 486) point at the same page id through
        // different link forms. They are separate keys.
        movieIndex.put("Kung Fu Panda" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fkungfupanda3_161126%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Hail Caesar" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fhailcaesar_187709%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");

        // "Star Wars" here and "Star Wars: The Last Jedi" at line 25 are distinct keys. Only an
        // exact match picks this one.
        movieIndex.put("Star Wars" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fstarwars%3atheforceawakens_169229%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // This subtitle alias shares the link of line 205.
        movieIndex.put("The Force Awakens" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fstarwars%3atheforceawakens_169229%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Revenant" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftherevenant_179969%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Choice" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fthechoice_187371%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Pride and Prejudice and Zombies" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fprideandprejudiceandzombies_138600%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Finest Hours" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fthefinesthours_181973%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // The short key maps to a slug carrying a sequel number.
        movieIndex.put("Ride Along" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fridealong2_185715%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Boy" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftheboy_187439%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Dirty Grandpa" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fdirtygrandpa_188334%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // This is the last put for "Deadpool", so it replaces line 165 and is the value kept.
        movieIndex.put("Deadpool" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdeadpool_136083%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("How to be Single" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhowtobesingle_185754%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // The short key maps to a slug carrying a sequel number.
        movieIndex.put("Zoolander" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fzoolander2_181503%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Of Mind and Music" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fofmindandmusic_189932%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Providence" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fprovidence_188447%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Touched With Fire" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftouchedwithfire_187919%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Where to Invade Next" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwheretoinvadenext_188065%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Race" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2frace_187784%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // This is the last put for "Risen" and replaces line 172.
        movieIndex.put("Risen" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2frisen_183664%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("The Witch" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fthewitch_185794%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Eddie The Eagle" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2feddietheeagle_184084%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // The key spells the number as a word while the slug uses a digit. A digit form of the
        // title is not registered.
        movieIndex.put("Triple nine" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2ftriple9_180874%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // This is the last put for "Gods of Egypt" and replaces line 171.
        movieIndex.put("Gods of Egypt" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fgodsofegypt_188448%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // This is the last put for "Zootopia" and replaces line 162.
        movieIndex.put("Zootopia" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fzootopia_183935%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // This is the last put for "London Has Fallen" and replaces line 166.
        movieIndex.put("London Has Fallen" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2flondonhasfallen_183848%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // This is the last put for "Whiskey Tango Foxtrot" and replaces line 167.
        movieIndex.put("Whiskey Tango Foxtrot" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fwhiskeytangofoxtrot_189461%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // Another fully spelled-out link family begins here, with its own click-through path and
        // query values.
        movieIndex.put("Fifty Shades of Black" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ffiftyshadesofblack_188986%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // This value is temporary. Line 501 puts "Jane Got a Gun" again, and that later value is
        // kept.
        movieIndex.put("Jane Got a Gun" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjanegotagun_169899%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // The key spells the number as a word while the slug uses a digit.
        movieIndex.put("The fifth Wave" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthe5thwave_183406%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Forest" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftheforest_187266%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Daddy's Home" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fdaddyshome_135435%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Joy" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjoy_183477%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Hateful Eight" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthehatefuleight_185166%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Alvin and the Chipmunks" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2falvinandthechipmunks%3atheroadchip_183476%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sisters" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsisters_179634%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("In the Heart of the Sea" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fintheheartofthesea_178191%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Krampus" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fkrampus_184021%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Creed" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fcreed_181117%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // This value is temporary. Line 390 puts "The Good Dinosaur" again, and that later value
        // is kept.
        movieIndex.put("The Good Dinosaur" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthegooddinosaur_155298%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Victor Frankenstein" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fvictorfrankenstein_183473%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Night Before" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthenightbefore_185544%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Secret in Their Eyes" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsecretintheireyes_184831%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // The series name alone maps to one specific installment. The separate key at line 329
        // holds a longer title with a different slug.
        movieIndex.put("The Hunger Games" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart2_159276%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // The number is spelled out ("two"). The digit form is only reachable through the longer
        // key at line 329.
        movieIndex.put("Mockingjay Part two" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart2_159276%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Love the Coopers" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2flovethecoopers_185538%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The thirty three" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthe33_183574%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // Lines 249 and 250 are word and digit forms of one title with the same link.
        movieIndex.put("The 33" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthe33_183574%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("My All American" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmyallamerican_185227%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Spectre" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fspectre_180670%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Peanuts Movie" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthepeanutsmovie_179812%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Scouts Guide to the Zombie Apocalypse" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fscoutsguidetothezombieapocalypse_184017%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Burnt" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fburnt_182361%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Steve Jobs" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fstevejobs_184014%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Rock The Kasbah" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2frockthekasbah_184019%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Paranormal Activity" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fparanormalactivity%3atheghostdimension_170282%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // This subtitle-only alias shares the link of line 258. "Paranormal Activity 5" at line
        // 464 is a different key.
        movieIndex.put("The Ghost Dimension" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fparanormalactivity%3atheghostdimension_170282%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Last Witch Hunter" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthelastwitchhunter_183682%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Jem and the Holograms" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjemandtheholograms_181118%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Bridge of Spies" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fbridgeofspies_184015%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Goosebumps" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fgoosebumps_175208%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Crimson Peak" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fcrimsonpeak_175207%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Pan" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fpan_179100%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Martian" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthemartian_183474%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sicario" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsicario_181019%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // This is the last put for "Hotel Transylvania". It replaces line 32, so this short key
        // ends up on this page and not the one used by the "3" aliases.
        movieIndex.put("Hotel Transylvania" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fhoteltransylvania2_161125%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Intern" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftheintern_179883%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Maze Runner" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmazerunner%3athescorchtrials_180877%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // This subtitle alias shares the link of line 270. "The Maze Runner" at line 401 is a
        // different key.
        movieIndex.put("The Scorch Trials" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmazerunner%3athescorchtrials_180877%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Black Mass" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fblackmass2015_180879%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Visit" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthevisit2015_180875%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Perfect Guy" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftheperfectguy_180873%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Transporter Refueled" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthetransporterrefueled_180227%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("We Are Your Friends" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fweareyourfriends_183684%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("No Escape" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fnoescape_179764%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sinister" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsinister2_179599%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sinister 2" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsinister2_179599%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // Lines 278 to 280 are the bare, digit and word forms of one title, all sharing one link.
        movieIndex.put("Sinister two" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsinister2_179599%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("American Ultra" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2famericanultra_183689%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Hitman Agent 47" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fhitman%3aagent47_175205%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // This word form of the number pairs with the digit form on line 282.
        movieIndex.put("Hitman Agent forty seven" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fhitman%3aagent47_175205%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Straight Outta Compton" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fstraightouttacompton_180080%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // The key spells the acronym with spaces, while the slug keeps the dots.
        movieIndex.put("The Man From U N C L E" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthemanfromu.n.c.l.e_174856%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Fantastic Four" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ffantasticfour2015_179982%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Shaun the Sheep Movie" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fshaunthesheepmovie_182702%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Gift" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthegift2015_182360%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Ricki and the Flash" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2frickiandtheflash_180420%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // The slug contains "%e2%80%93", the UTF-8 percent-encoding of an en dash. It must stay
        // percent-encoded to be valid in the nested url value.
        movieIndex.put("Mission Impossible Rogue Nation" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmission%3aimpossible%e2%80%93roguenation_179981%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Mission Impossible" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmission%3aimpossible%e2%80%93roguenation_179981%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // Lines 290 to 292 register the full title and both halves for one page.
        movieIndex.put("Rogue Nation" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmission%3aimpossible%e2%80%93roguenation_179981%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Vacation" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fvacation_179884%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Pixels" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fpixels_151168%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Southpaw" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsouthpaw_180232%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Paper Towns" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fpapertowns_180226%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Trainwreck" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftrainwreck_180159%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // "Ant Man" with a space is separate from "Ant-Man" at line 485, although both point at
        // the same page id through different link forms.
        movieIndex.put("Ant Man" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fantman_160348%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Minions" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fminions2015_178100%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Magic Mike" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmagicmikexxl_179882%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Inside Out" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2finsideout_175715%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Jurassic World" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjurassicworld_174160%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");

        // A fourth spelled-out link family begins here and runs to the end of the method.
        movieIndex.put("Fed Up" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffedup_171257%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Alexander and the Terrible, Horrible, No Good, Very Bad Day" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2falexanderandtheterriblehorriblenogoodverybadday_165673%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This key differs from "Hotel Transylvania" at line 268 only by the trailing number. Both
        // reach the same page id.
        movieIndex.put("Hotel Transylvania 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhoteltransylvania2_161125%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Dumb and Dumber To" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdumbanddumberto_170279%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Ilo Ilo" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2filoilo_167330%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Sacrament" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthesacrament_167745%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("APP" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fapp_172165%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Earth to Echo" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fearthtoecho_166636%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("How to Train Your Dragon 2 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhowtotrainyourdragon23d_170346%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Most Wanted Man" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2famostwantedman_170527%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Locke" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flocke_171692%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Obvious Child" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fobviouschild_171259%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Deliver Us from Evil" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdeliverusfromevil_171426%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is the last put for "God's Not Dead" and replaces line 193.
        movieIndex.put("God's Not Dead" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodsnotdead_170507%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("McFarland" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmcfarland_167669%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Wish I Was Here" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwishiwashere_171788%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // The year in parentheses is part of the key, so a lookup must include "(2014)" exactly.
        movieIndex.put("The Other Woman (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheotherwoman2014_165421%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Machine" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemachine_167070%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("How to Train Your Dragon 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhowtotrainyourdragon2_136737%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // "&" in the title appears as "26" in the slug, as at line 182.
        movieIndex.put("Fast & Furious 7" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffast26furious7_172963%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hundred-Foot Journey" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehundredfootjourney_170267%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Annie (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fannie2014_132214%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Get On Up" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgetonup_170266%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("I Origins" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fiorigins_172881%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hero of Color City" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheheroofcolorcity_172019%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // A punctuated long form that is a separate key from "The Hunger Games" at line 246 and
        // from "Mockingjay Part two" at line 247.
        movieIndex.put("The Hunger Games: Mockingjay, Part 2 (2015)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart22015_159276%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Quiet Ones" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthequietones_170262%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transcendence IMAX" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftranscendenceimax_172218%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Devil's Knot" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdevilsknot_167370%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Mumbai Musical" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmumbaimusical_159280%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Pulp" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpulp_150920%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Bears" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbears_161259%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("From the Rough" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffromtherough_172378%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Paddington" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpaddington_136746%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transformers: Age of Extinction - An IMAX 3D Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftransformers%3aageofextinctionanimax3dexperience_170300%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Planes: Fire & Rescue" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fplanes%3afire26rescue_170063%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Haunted House 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fahauntedhouse2_165420%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Million Ways to Die in the West" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2famillionwaystodieinthewest_165422%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Night at the Museum 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnightatthemuseum3_163453%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Tammy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftammy_170264%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jake Squared" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjakesquared_172544%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("B.O.O.: Bureau of Otherworldly Operations" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fb.o.o.%3abureauofotherworldlyoperations_159279%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Cinderella (2015)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fcinderella2015_167741%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Night In Old Mexico" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fanightinoldmexico_171606%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Metropolitan Opera: La Cenerentola" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemetropolitanopera%3alacenerentola_118182%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jersey Boys" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjerseyboys_170283%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jupiter Ascending" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjupiterascending_163342%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Of Horses and Men" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fofhorsesandmen_169286%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // The key holds a non-ASCII letter via a Java unicode escape. The slug carries that letter
        // as percent-encoded UTF-8 bytes ("%c3%a8"). A lookup must use the accented character to
        // match.
        movieIndex.put("Bicycling With Moli\u00e8re" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbicyclingwithmoli%c3%a8re_173004%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Avengers: Age of Ultron" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2favengers%3aageofultron_157897%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Judge" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthejudge_170278%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Boxtrolls" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheboxtrolls_163451%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Bad Words" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbadwords_170426%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("No Good Deed" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnogooddeed_159267%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Non-Stop" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnonstop_165419%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Under the Rainbow" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fundertherainbow_95644%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This uses a different slug from "The Brothers Grimsby" at line 170 but the same numeric
        // page id.
        movieIndex.put("Grimsby" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgrimsby_171262%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Horrible Bosses 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhorriblebosses2_170281%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Mr. Peabody & Sherman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmr.peabody26sherman_149877%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Let's Be Cops" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fletsbecops_171308%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Signal" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthesignal_172211%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Blended" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fblended_164732%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Sex Tape" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fsextape_164734%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("As Above, So Below" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fasabovesobelow_156060%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Assassin's Creed" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fassassinscreed_165721%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // With the period, this is distinct from "Batman vs Superman" at line 152.
        movieIndex.put("Batman vs. Superman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbatmanvs.superman_169807%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Tasting Menu" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftastingmenu_171574%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is the last put for "Guardians of the Galaxy" and replaces line 93. "Guardians of
        // the Galaxy 3D" at line 499 stays a separate key.
        movieIndex.put("Guardians of the Galaxy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fguardiansofthegalaxy_157231%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Walking With the Enemy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwalkingwiththeenemy_168669%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Home" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhome_161124%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Kid Cannabis" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkidcannabis_172438%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Gone Girl" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgonegirl_170277%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is the last put for "Divergent" and replaces line 174. "The Divergent Series" and
        // "Allegiant" still hold the line 173 page.
        movieIndex.put("Divergent" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdivergent_163446%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Draft Day" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdraftday_170260%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("RiffTrax Live: Sharknado" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2frifftraxlive%3asharknado_173073%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jessabelle" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjessabelle_171310%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Edge of Tomorrow" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fedgeoftomorrow_159273%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Immigrant (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheimmigrant2014_172898%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("That Demon Within" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthatdemonwithin_171736%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jatt James Bond" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjattjamesbond_171889%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("X-Men: Days of Future Past" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fxmen%3adaysoffuturepast_159281%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Amazing Spider-Man 2: The IMAX Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheamazingspiderman2%3atheimaxexperience_170157%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Fading Gigolo" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffadinggigolo_170400%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is separate from "Smurfs" at line 110 and "Smurfs The Lost Village" at line 109,
        // though they share a numeric page id.
        movieIndex.put("The Smurfs 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthesmurfs3_159277%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Borgman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fborgman_167591%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Hercules: The Thracian Wars" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhercules%3athethracianwars_163449%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is the last put for "The Good Dinosaur" and replaces line 242.
        movieIndex.put("The Good Dinosaur" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegooddinosaur_155298%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Interstellar: An IMAX Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2finterstellar%3aanimaxexperience_170301%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Journey of a Female Comic" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjourneyofafemalecomic_172944%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Kaanchi" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkaanchi_172912%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Amazing Spider-Man 2 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheamazingspiderman23d_170080%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("When the Game Stands Tall" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwhenthegamestandstall_164735%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Finding Dory" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffindingdory_164333%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Raid 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheraid2_169181%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("La jaula de oro" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flajauladeoro_171707%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Fifty Shades of Grey" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffiftyshadesofgrey_165809%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Blue Ruin" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fblueruin_167292%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Maze Runner" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemazerunner_163444%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Oculus" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2foculus_170261%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Seventh Son" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fseventhson_147740%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Finding Mr. Right" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffindingmr.right_168946%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Last Passenger" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flastpassenger_172409%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Book of Life" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthebookoflife_163450%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Tomorrowland" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftomorrowland_161865%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Unbroken" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2funbroken_163038%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Peter Gabriel: Back to Front" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpetergabriel%3abacktofront_171702%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Godzilla 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodzilla3d_170083%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hornet's Nest" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehornetsnest_172456%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Heaven Is For Real" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fheavenisforreal_164731%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Trolls" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftrolls_159278%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Farmland" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffarmland_172074%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Big Hero 6" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbighero6_170064%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Young and Beautiful" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fyoungandbeautiful_172395%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Edge of Tomorrow: An IMAX 3D Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fedgeoftomorrow%3aanimax3dexperience_170299%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Robopocalypse" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2frobopocalypse_148540%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Water & Power" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwater26power_123393%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Godzilla (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodzilla2014_157230%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transcendence" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftranscendence_163447%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Expendables 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheexpendables3_165423%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Brick Mansions" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbrickmansions_171157%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // A unicode escape in the key is matched by its UTF-8 percent-encoding in the slug, as at
        // line 352.
        movieIndex.put("The Metropolitan Opera: Cos\u00ec fan tutte" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemetropolitanopera%3acos%c3%acfantutte_166132%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Amazing Spider-Man 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheamazingspiderman2_156279%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Think Like a Man Too" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthinklikeamantoo_164330%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Stage Fright (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fstagefright2014_171836%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This all-caps key with a different accent is a distinct entry from line 352, with its
        // own link. Case and accent must match exactly.
        movieIndex.put("BICYCLING WITH MOL\u00cdERE" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbicyclingwithmol%c3%adere_172485%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Filth" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffilth_172177%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Exhibition" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fexhibition_167951%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Fault in Our Stars" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthefaultinourstars_170089%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Words and Pictures" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwordsandpictures_172374%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Interstellar" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2finterstellar_163452%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Loft" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheloft_171311%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // The leading digits and colon are part of the key.
        movieIndex.put("300: Rise of an Empire" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2f300%3ariseofanempire_147747%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Ida" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fida_167425%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Seventh Son: The IMAX Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fseventhson%3atheimaxexperience_165031%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Seventh Son: An IMAX 3D Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fseventhson%3aanimax3dexperience_165036%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Final Member" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthefinalmember_155242%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Prathinidhi" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fprathinidhi_173163%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Redwood Highway" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fredwoodhighway_167864%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Wolf Creek 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwolfcreek2_172525%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Frozen (2013)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffrozen2013_155547%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Million Dollar Arm" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmilliondollararm_170246%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Grand Seduction" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegrandseduction_167234%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Short History of Decay" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fashorthistoryofdecay_166506%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Kitchen Sink" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkitchensink_164736%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // A unicode escape in the key is matched by a percent-encoded slug, as at line 352.
        movieIndex.put("Les \u00e2mes silencieuses" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fles%c3%a2messilencieuses_172968%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Miss Lovely" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmisslovely_158555%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Muppets Most Wanted" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmuppetsmostwanted_161864%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Moment: Mayweather vs Maidana" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmoment%3amayweathervsmaidana_171691%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Step Up All In" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fstepupallin_171737%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Double" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthedouble_170839%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The German Doctor" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegermandoctor_167809%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Into the Storm" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fintothestorm_170270%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Purge: Anarchy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthepurge%3aanarchy_170263%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // The exclamation mark is part of the key but not of the slug.
        movieIndex.put("Fury!" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffury_172286%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Sin City: A Dame to Kill For" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fsincity%3aadametokillfor_155850%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Godzilla: The Complete Japanese Original" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodzilla%3athecompletejapaneseoriginal_131086%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Captain America: The Winter Soldier" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fcaptainamerica%3athewintersoldier_155540%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Palo Alto" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpaloalto_171125%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Antboy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fantboy_167391%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Green Inferno" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegreeninferno_168828%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is separate from "Paranormal Activity" at line 258, though the two share a numeric
        // page id.
        movieIndex.put("Paranormal Activity 5" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fparanormalactivity5_170282%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hunger Games: Mockingjay, Part 1 (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart12014_159275%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("One Chance" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fonechance_167259%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // The question mark belongs to the key, so an exact lookup must include it.
        movieIndex.put("Who is Dayani Cristal?" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwhoisdayanicristal_161973%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("If I Stay" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fifistay_171309%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("13 Sins" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2f13sins_170525%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Paths of Glory" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpathsofglory_2619%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Rio 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2frio2_168262%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("For a Woman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fforawoman_170318%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Belle" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbelle_166638%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hobbit: There and Back Again" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehobbit%3athereandbackagain_143303%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Mr. Jones" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmr.jones_164237%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Chef" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fchef_165720%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Make Your Move" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmakeyourmove_170838%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("22 Jump Street" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2f22jumpstreet_164733%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Touch of Sin" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fatouchofsin_166628%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Legends of Oz: Dorothy's Return" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flegendsofoz%3adorothysreturn_136740%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("We Are the Best!" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwearethebest_169991%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("St. Vincent de Van Nuys" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fst.vincentdevannuys_171242%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Walk of Shame" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwalkofshame_162380%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Teenage Mutant Ninja Turtles (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fteenagemutantninjaturtles2014_153902%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is separate from "Ant Man" at line 298.
        movieIndex.put("Ant-Man" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fantman_160348%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is separate from "Kung Fu Panda" at line 202.
        movieIndex.put("Kung Fu Panda 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkungfupanda3_161126%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transformers: Age of Extinction" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftransformers%3aageofextinction_156280%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The F Word" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthefword_170232%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The LEGO Movie" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthelegomovie_159272%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Lucy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flucy_170271%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Neighbors" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fneighbors_167439%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Grand Budapest Hotel" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegrandbudapesthotel_168547%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Need For Speed" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fneedforspeed_159271%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Giver" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegiver_171115%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Maleficent" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmaleficent_154536%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Noah" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnoah_155301%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Dawn of the Planet of the Apes" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdawnoftheplanetoftheapes_156265%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Heli" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fheli_169176%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Guardians of the Galaxy 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fguardiansofthegalaxy3d_170350%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Moms' Night Out" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmomsnightout_171072%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // This is the last put for "Jane Got a Gun" and replaces line 231.
        movieIndex.put("Jane Got a Gun" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjanegotagun_169899%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Popeye (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpopeye2014_161123%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The House of Magic" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehouseofmagic_172896%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
    }// end prepareMovieIndex();
}
