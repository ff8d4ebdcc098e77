-- The recommendation engine's ranks of business categories and businesses.
CREATE TABLE recengine (_id INTEGER PRIMARY KEY AUTOINCREMENT, catname TEXT, catrank REAL, busname TEXT,
	busrank REAL);
