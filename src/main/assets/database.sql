CREATE TABLE collects (_id INTEGER PRIMARY KEY AUTOINCREMENT, xing_ TEXT, name_ TEXT, name_xingshi TEXT,
name_name TEXT, name_ziyi TEXT, name_yinlv TEXT, name_zixing TEXT, name_wuge TEXT, birth_type TEXT, score_ REAL,
score_1 REAL, score_2 REAL, score_3 REAL, gongli TEXT, nongli TEXT, bazi TEXT, wuxing TEXT, wuxingfenxi TEXT,
yongshenfenxi TEXT, shuxiang TEXT, tiange INTEGER, dige INTEGER, renge INTEGER, waige INTEGER, zongge INTEGER,
tiange_text TEXT, dige_text TEXT, renge_text TEXT, waige_text TEXT, zongge_text TEXT);
CREATE TABLE fortune (_id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, title TEXT, category_title TEXT);
CREATE TABLE raise (_id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, title TEXT, category_title TEXT);
INSERT INTO fortune (category_id, title, category_title) WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 24)
SELECT 1, '好名字赏析 第' || i || '篇', '姓名大全' FROM n;
INSERT INTO fortune (category_id, title, category_title) VALUES (2, '生辰八字与名字', '八字起名'), (2, '五行缺什么怎么起名', '八字起名');
INSERT INTO raise (category_id, title, category_title) WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 23)
SELECT 1, '新生儿护理 第' || i || '讲', '新生儿护理' FROM n;
INSERT INTO raise (category_id, title, category_title) VALUES (2, '宝宝辅食怎么添加', '宝宝喂养'), (2, '断奶的正确方法', '宝宝喂养'),
(3, '如何培养宝宝的阅读习惯', '早期教育'), (3, '亲子游戏推荐', '早期教育');
CREATE TABLE constellation (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, birthday2 TEXT, character TEXT, pairing TEXT,
element TEXT, color TEXT, en_name TEXT, career TEXT, love TEXT, health TEXT, celebrity TEXT, IQ TEXT, declaration TEXT);
INSERT INTO constellation (name, birthday2, character, pairing, element, color, en_name, career, love, health, celebrity, IQ, declaration) VALUES
('水瓶座', '1月20日-2月18日', '独立、理性、博爱，思想新颖', '双子座、天秤座', '风象', '蓝色', 'Aquarius', '科研、设计、社会工作', '重视精神交流，喜欢像朋友一样的恋爱', '注意腿部与血液循环', '达尔文', '思维活跃，善于结交朋友', '我要做与众不同的自己'),
('双鱼座', '2月19日-3月20日', '温柔、浪漫、富有同情心', '巨蟹座、天蝎座', '水象', '海绿色', 'Pisces', '艺术、医疗、心理咨询', '感情细腻，愿意为爱付出', '注意足部与作息', '肖邦', '体贴入微，容易理解他人', '我愿意相信美好'),
('白羊座', '3月21日-4月19日', '热情、勇敢、行动力强', '狮子座、射手座', '火象', '红色', 'Aries', '创业、运动、销售', '爱得直接，敢于追求', '注意头部，避免冲动受伤', '梵高', '直率坦诚，情绪来得快去得也快', '我要第一个出发'),
('金牛座', '4月20日-5月20日', '稳重、踏实、重视享受', '处女座、摩羯座', '土象', '粉绿色', 'Taurus', '金融、厨艺、园艺', '专一长情，重视安全感', '注意咽喉与饮食', '莎士比亚', '耐心好，不轻易动怒', '慢慢来，比较快'),
('双子座', '5月21日-6月21日', '机智、好奇、善于沟通', '天秤座、水瓶座', '风象', '黄色', 'Gemini', '传媒、写作、教育', '需要新鲜感与交流', '注意呼吸系统与睡眠', '玛丽莲·梦露', '反应快，善于调节气氛', '世界那么大，我都想知道'),
('巨蟹座', '6月22日-7月22日', '顾家、敏感、富有保护欲', '天蝎座、双鱼座', '水象', '银白色', 'Cancer', '护理、餐饮、教育', '温柔体贴，重视家庭', '注意肠胃', '海伦·凯勒', '共情能力强，照顾他人', '家是我最温暖的港湾'),
('狮子座', '7月23日-8月22日', '自信、大方、有领导力', '白羊座、射手座', '火象', '金色', 'Leo', '管理、表演、公关', '热烈慷慨，喜欢被欣赏', '注意心脏与脊背', '拿破仑', '乐观开朗，感染他人', '我就是我，闪耀的我'),
('处女座', '8月23日-9月22日', '细心、理性、追求完美', '金牛座、摩羯座', '土象', '灰色', 'Virgo', '会计、编辑、科研', '含蓄认真，默默付出', '注意肠胃与焦虑', '歌德', '冷静克制，注重细节', '细节决定成败'),
('天秤座', '9月23日-10月23日', '优雅、公正、善于协调', '双子座、水瓶座', '风象', '浅蓝色', 'Libra', '法律、外交、设计', '追求和谐浪漫的关系', '注意腰部与肾脏', '甘地', '待人友善，善于平衡', '美与和谐最重要'),
('天蝎座', '10月24日-11月22日', '深沉、执着、洞察力强', '巨蟹座、双鱼座', '水象', '深红色', 'Scorpio', '侦查、研究、医疗', '爱恨分明，全心投入', '注意生殖系统', '居里夫人', '意志坚定，情绪内敛', '我要看透事物的本质'),
('射手座', '11月23日-12月21日', '乐观、自由、热爱冒险', '白羊座、狮子座', '火象', '紫色', 'Sagittarius', '旅游、教育、哲学', '向往自由的恋爱', '注意肝脏与腿部', '马克·吐温', '幽默开朗，不记仇', '远方就是我的方向'),
('摩羯座', '12月22日-1月19日', '务实、坚毅、有责任心', '金牛座、处女座', '土象', '黑色', 'Capricorn', '管理、工程、金融', '慢热而可靠', '注意骨骼与关节', '牛顿', '沉稳理智，抗压能力强', '一步一个脚印');
CREATE TABLE english_names (Id INTEGER PRIMARY KEY AUTOINCREMENT, EIndex TEXT, Name TEXT, NameLength INTEGER, Cnword TEXT, Language TEXT, Mean TEXT, sex INTEGER);
INSERT INTO english_names (EIndex, Name, NameLength, Cnword, Language, Mean, sex) VALUES
('A', 'Anna', 4, '安娜', '希伯来语', '优雅', 2),
('D', 'Diana', 5, '黛安娜', '拉丁语', '月亮女神', 2),
('H', 'Hannah', 6, '汉娜', '希伯来语', '恩典', 2),
('M', 'Megan', 5, '梅根', '威尔士语', '珍珠', 2),
('G', 'Grace', 5, '格蕾丝', '拉丁语', '优美', 2),
('J', 'Joanna', 6, '乔安娜', '希伯来语', '上帝的恩赐', 2),
('D', 'Daniel', 6, '丹尼尔', '希伯来语', '上帝是我的审判者', 1),
('R', 'Ryan', 4, '瑞恩', '爱尔兰语', '小国王', 1),
('B', 'Brian', 5, '布莱恩', '凯尔特语', '高贵', 1),
('E', 'Ethan', 5, '伊森', '希伯来语', '坚强', 1),
('J', 'Jack', 4, '杰克', '英语', '上帝仁慈', 1),
('S', 'Stanley', 7, '斯坦利', '英语', '石头草地', 1);
CREATE TABLE saved_names (_id INTEGER PRIMARY KEY AUTOINCREMENT, xingshi TEXT, name_ TEXT, gender_ TEXT, score_ INTEGER, birth_type INTEGER, birthday_ TEXT);
