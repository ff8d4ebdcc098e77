-- The personal profile: one row, _id 1. Code reads work_addr and home_addr as columns 7 and 8, and
-- the profile screen prints columns 0 to 35 of the row, so the table keeps 36 columns.
CREATE TABLE profile (_id INTEGER PRIMARY KEY, checkdeals TEXT, weight TEXT, caloriedailygoal TEXT,
	fname TEXT, lname TEXT, email TEXT, work_addr TEXT, home_addr TEXT, home_zip TEXT, work_zip TEXT,
	home_ph TEXT, work_ph TEXT, mobile_ph TEXT, birthdate TEXT, zodiac TEXT, spouse_name TEXT,
	spouse_birthdate TEXT, anniversary_date TEXT, hobbies TEXT, searchengine TEXT,
	spare1 TEXT, spare2 TEXT, spare3 TEXT, spare4 TEXT, spare5 TEXT, spare6 TEXT, spare7 TEXT,
	spare8 TEXT, spare9 TEXT, spare10 TEXT, spare11 TEXT, spare12 TEXT, spare13 TEXT, spare14 TEXT,
	spare15 TEXT);
INSERT INTO profile (_id, caloriedailygoal) VALUES (1, '2000');
