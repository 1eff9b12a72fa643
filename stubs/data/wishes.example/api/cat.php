{"message": [
 {"cid": "1", "main_img": "http://wishes.example/img/banner1.jpg", "back_img": "http://wishes.example/img/back1.jpg"},
 {"cid": "2", "main_img": "http://wishes.example/img/banner2.jpg", "back_img": "http://wishes.example/img/back2.jpg"}
]}
