-- The user's own exercises.
CREATE TABLE myexercises (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, caloriesperhour INTEGER);
