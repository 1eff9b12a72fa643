{"message": [
 {"cid": "1", "sid": "cimg", "id": "1", "img": "http://wishes.example/img/card1_1.jpg"},
 {"cid": "1", "sid": "cimg", "id": "2", "img": "http://wishes.example/img/card1_2.jpg"},
 {"cid": "1", "sid": "msg", "id": "1", "img": "Good morning! May your day be bright and kind."},
 {"cid": "1", "sid": "msg", "id": "2", "img": "Rise and shine: a new day, a new smile."},
 {"cid": "1", "sid": "fimg", "id": "1", "img": "http://wishes.example/img/frame1_1.png"},
 {"cid": "1", "sid": "fimg", "id": "2", "img": "http://wishes.example/img/frame1_2.png"},
 {"cid": "1", "sid": "wimg", "id": "1", "img": "http://wishes.example/img/wall1_1.jpg"},
 {"cid": "1", "sid": "wimg", "id": "2", "img": "http://wishes.example/img/wall1_2.jpg"},
 {"cid": "2", "sid": "cimg", "id": "1", "img": "http://wishes.example/img/card2_1.jpg"},
 {"cid": "2", "sid": "cimg", "id": "2", "img": "http://wishes.example/img/card2_2.jpg"},
 {"cid": "2", "sid": "msg", "id": "1", "img": "Good night! Sleep well and dream sweet."},
 {"cid": "2", "sid": "msg", "id": "2", "img": "The stars are out: rest now, see you tomorrow."},
 {"cid": "2", "sid": "fimg", "id": "1", "img": "http://wishes.example/img/frame2_1.png"},
 {"cid": "2", "sid": "fimg", "id": "2", "img": "http://wishes.example/img/frame2_2.png"},
 {"cid": "2", "sid": "wimg", "id": "1", "img": "http://wishes.example/img/wall2_1.jpg"},
 {"cid": "2", "sid": "wimg", "id": "2", "img": "http://wishes.example/img/wall2_2.jpg"}
]}
