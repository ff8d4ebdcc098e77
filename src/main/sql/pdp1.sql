CREATE TABLE profile (_id INTEGER PRIMARY KEY, checkdeals TEXT, weight TEXT, caloriedailygoal TEXT,
	fname TEXT, lname TEXT, email TEXT, work_addr TEXT, home_addr TEXT, home_zip TEXT, work_zip TEXT,
	home_ph TEXT, work_ph TEXT, mobile_ph TEXT, birthdate TEXT, zodiac TEXT, spouse_name TEXT,
	spouse_birthdate TEXT, anniversary_date TEXT, hobbies TEXT, searchengine TEXT);
INSERT INTO profile (_id, caloriedailygoal) VALUES (1, '2000');
