-- Personal notes with the place they were taken.
CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, notetext TEXT, timestamp INTEGER,
	latitude REAL, longitude REAL, updatetimestamp INTEGER);
