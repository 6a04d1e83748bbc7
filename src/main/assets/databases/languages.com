vi,Vietnamese,Tiếng Việt
en,English,English
